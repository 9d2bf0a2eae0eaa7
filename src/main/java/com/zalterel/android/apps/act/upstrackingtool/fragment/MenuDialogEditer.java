/*
 * Removes entries from the tracking history, with undo. onActivityCreated fills a MenuEditAdapter
 * with QuickMenu rows from HistoryHelper. onClick then handles three controls: imRemove deletes
 * the rows selected in the adapter, imRemoveAll deletes all rows, and imBack closes the dialog.
 * Each delete keeps the removed rows in backupItem and shows a Snackbar whose Undo action inserts
 * them back into HistotyDataSource and reloads the list. The views found in onCreateView must
 * exist before onActivityCreated binds the adapter to them.
 */
package com.zalterel.android.apps.act.upstrackingtool.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalterel.android.apps.act.upstrackingtool.R;
import com.zalterel.android.apps.act.upstrackingtool.adapter.MenuEditAdapter;
import com.zalterel.android.apps.act.upstrackingtool.listener.DialogListener;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.entity.QuickMenu;
import com.zalterel.base.utils.HistoryHelper;

import java.util.ArrayList;
import java.util.List;

public class MenuDialogEditer extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    ListView lvDialog;
    DialogListener listenner;
    String[] values ;
    int dialogType;
    /**
     * Holds the rows and the selection that imRemove reads.
     */
    MenuEditAdapter mAdapter;

    View tvNoData ;

    /**
     * The rows from the latest delete; each new delete replaces it, so Undo restores only that
     * last batch.
     */
    List<QuickMenu> backupItem ;

    public static final int TIME_REMIND = 1;
    public static final int EVENT_TYPE = 2;
    public static final int FRIEND = 3;

    int viewId;

    /**
     * The rows themselves come from HistoryHelper when the activity is created; with no history
     * the adapter starts empty and tvNoData shows.
     */
    public void setMenuList(List<QuickMenu> ret) {
        this.ret = ret;
    }

    String lastEdit ;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.menu_dialog_editor, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        lvDialog = v.findViewById(R.id.lvDialog);
        tvNoData = v.findViewById(R.id.tvNoData);
        v.findViewById(R.id.imRemove).setOnClickListener(this);
        v.findViewById(R.id.imRemoveAll).setOnClickListener(this);

        v.findViewById(R.id.imBack).setOnClickListener(this);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    // Undo: writes the removed entries back to the history and reloads the list
    View.OnClickListener undoClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mAdapter.clear();
            if(backupItem!=null && backupItem.size()>0){
                for (QuickMenu item : backupItem){
                    // Only name, track id, data, summary and creation date are copied from the
                    // menu row into the new history item.
                    TrackingIdItem historyItem = new TrackingIdItem();
                    historyItem.setName(item.name);
                    historyItem.setTrack_id(item.value);
                    historyItem.data = item.data;
                    historyItem.track_sumary = item.track_sumary;
                    historyItem.created_date = item.created_date;
                    HistotyDataSource.getInstance(getActivity()).insert(historyItem);
                }
                // Emptied after the rows are inserted, so a second tap on Undo finds nothing and
                // inserts nothing twice.
                backupItem.clear();
            }
            // The list is rebuilt from the stored history rather than from backupItem, so rows
            // come back in the order the helper returns them.
            List<QuickMenu> ret = HistoryHelper.getHistoryListMenu();
            if(ret!=null) {
                mAdapter.addAll(ret);
                mAdapter.notifyDataSetChanged();
                // tvNoData is hidden whenever the helper returns a list, even an empty one.
                tvNoData.setVisibility(View.GONE);

            }
        }
    };

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.imRemove){
            List<QuickMenu> ret =   mAdapter.getSelecteList();
            // With nothing selected the user only gets a prompt and nothing is deleted.
            if(ret.size() == 0){
                Snackbar.make(view, "Please choose 1 package to remove", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }else {

                // When every row is selected, for example 3 of 3, the whole table is cleared with
                // delete() and the empty message shows; for 2 of 3, only those rows go through
                // deleteby.
                if(ret.size() == mAdapter.getCount()){
                    backupItem = ret;
                    HistotyDataSource.getInstance(getActivity()).delete();
                    tvNoData.setVisibility(View.VISIBLE);

                }else {
                    HistotyDataSource.getInstance(getActivity()).deleteby(ret);
                    backupItem = ret;
                }
                // The adapter drops the same rows, so the screen matches the stored history.
                mAdapter.deleteItem(ret);
                mAdapter.notifyDataSetChanged();

                Snackbar.make(view, "History Clear!", Snackbar.LENGTH_LONG)
                        .setAction("Undo", undoClick)
                        .show();

            }
        }else if(view.getId() == R.id.imRemoveAll){
            // Kept before the clear so the Undo action has the rows to restore.
            backupItem= mAdapter.getListData();
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            tvNoData.setVisibility(View.VISIBLE);
            HistotyDataSource.getInstance(getActivity()).delete();
            Snackbar.make(view, "History Clear!", Snackbar.LENGTH_LONG)
                    .setAction("Undo", undoClick)
                    .show();
        }else if(view.getId() == R.id.imBack){
            dismissAllowingStateLoss();
        }
    }

    List<QuickMenu> ret ;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read again here: a dialog the system recreates has lost the list given to setMenuList.
        ret = HistoryHelper.getHistoryListMenu();
        // When the helper returns null, the adapter gets a new empty list instead, and tvNoData
        // keeps the visibility the layout gives it.
        mAdapter = new MenuEditAdapter(getActivity(),R.layout.menu_view, ret != null ? ret : new ArrayList<QuickMenu>());
        lvDialog.setAdapter(mAdapter);
        if(ret!=null) {
            tvNoData.setVisibility(View.GONE);
        }
    }
}
