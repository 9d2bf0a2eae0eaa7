/*
 * Wires the main screen's three buttons to HistoryHelper's chooser, cache chooser and manager, and
 * takes every dialog result back through onListen. A picked TrackingIdItem is kept in picked. The
 * two-way dialog's Boolean then chooses between the rename editor and the summary. The renamed
 * item comes back with the btnActive view id and is saved by its track_id.
 */
package com.zalterel.android.apps.act.upstrackingtool;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zalterel.android.apps.act.upstrackingtool.fragment.EditDialog;
import com.zalterel.android.apps.act.upstrackingtool.fragment.LipCustomDialog;
import com.zalterel.android.apps.act.upstrackingtool.fragment.SumaryDialog;
import com.zalterel.android.apps.act.upstrackingtool.listener.DialogListener;
import com.zalterel.base.db.CacheFile;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.utils.HistoryHelper;

/**
 * The main screen: buttons for the history chooser, the cache chooser and the history manager.
 */
public class MainActivity extends FragmentActivity implements DialogListener {
    /**
     * Set when a TrackingIdItem comes back from the chooser and read when the two-way dialog later
     * answers with a Boolean, so a pick must come before that answer.
     */
    TrackingIdItem picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HistoryHelper and DialogChooser read HistotyDataSource.instance directly.
        HistotyDataSource.getInstance(this);
        setContentView(R.layout.activity_main);
    }

    public void openHistory(View view) {
        HistoryHelper.openHistoryChooser(this, this);
    }

    public void openCache(View view) {
        HistoryHelper.createHistoryChooser(this, this);
    }

    public void openManager(View view) {
        HistoryHelper.openHistoryManager(this, this);
    }

    /**
     * Chooses first by the data's type and only then by viewId, so a CacheFile or Boolean never
     * reaches the view-id test; whatever reaches the last two branches is cast to TrackingIdItem.
     */
    @Override
    public void onListen(Object data, int viewId) {
        if (data instanceof CacheFile) {
            showSummary(((CacheFile) data).content);
        } else if (data instanceof Boolean) {
            // LipCustomDialog: true is Rename, false is Summary.
            if ((Boolean) data) {
                EditDialog edit = new EditDialog();
                edit.setHistoryItem(picked);
                edit.setDialogListen(this);
                edit.show(getSupportFragmentManager(), "EditDialog");
            } else {
                showSummary(picked.track_sumary);
            }
        } else if (viewId == R.id.btnActive) {
            // EditDialog hands back the renamed item; its track_id keeps it in its row.
            HistotyDataSource.instance.insert((TrackingIdItem) data);
        } else {
            // Any other result is a fresh pick: it is remembered and offered as rename or summary,
            // with its name as the dialog's title and its track_id as its message.
            picked = (TrackingIdItem) data;
            new LipCustomDialog(this, picked.getName(), picked.track_id, getString(R.string.rename),
                    getString(R.string.summary), this).show();
        }
    }

    /**
     * Both cache content and a history summary use this one dialog under the SumaryDialog tag,
     * which the tests look up.
     */
    private void showSummary(String text) {
        SumaryDialog summary = new SumaryDialog();
        summary.setTitle(text);
        summary.show(getSupportFragmentManager(), "SumaryDialog");
    }
}
