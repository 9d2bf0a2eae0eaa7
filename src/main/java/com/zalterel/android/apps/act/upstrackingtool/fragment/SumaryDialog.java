/*
 * Shows the text passed to setTitle in a dialog with no title bar, stretched to full width, and
 * closes it on a click. onCreateView copies the title into tvCause only once, so setTitle must be
 * called before the view is created. onResume widens the window each time the dialog comes back.
 */
package com.zalterel.android.apps.act.upstrackingtool.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalterel.android.apps.act.upstrackingtool.R;
import com.zalterel.android.apps.act.upstrackingtool.listener.DialogListener;
import com.zalterel.base.db.TrackingIdItem;

public class SumaryDialog extends DialogFragment implements View.OnClickListener {
    View imRemoveAll;
    TextView tvCause;
    DialogListener listenner;
    String title;
    TrackingIdItem historyItem;
    public static final int TIME_REMIND = 1;
    public static final int DIALOG_TYPE = 2;
    public static final int FRIEND = 3;

    int viewId;

    public void setDialogListen(DialogListener listenner) {
        this.listenner = listenner;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHistoryItem(TrackingIdItem item) {
        this.historyItem = item;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sumary_layout, container, false);

        imRemoveAll = v.findViewById(R.id.imRemoveAll);
        tvCause = v.findViewById(R.id.tvCause);
        imRemoveAll.setOnClickListener(this);
        // A null title leaves tvCause empty.
        tvCause.setText(title);
        // Must come before the dialog's content view is set after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The imRemoveAll case and the default case both end at the dismiss below, so the switch
        // does not change the outcome.
        switch (v.getId()) {
            case R.id.imRemoveAll:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
        // Runs for every click, whatever the switch matched, so any view routed to this handler
        // closes the dialog.
        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        // On every resume the window takes the screen width while its height follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        super.onResume();
    }
}
