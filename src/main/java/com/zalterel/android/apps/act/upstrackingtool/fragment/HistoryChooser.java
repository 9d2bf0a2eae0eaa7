/*
 * Shows the cached files from CacheDataSource in a dialog with no title bar and reports the tapped
 * one to a DialogListener. The caller sets the listener and a view id before showing the dialog.
 * onCreateView loads the list, binds it through CacheAdapter and registers the fragment as the row
 * click handler. onItemClick passes the CacheFile at the tapped position, with the view id, to the
 * listener and closes the dialog.
 */
package com.zalterel.android.apps.act.upstrackingtool.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalterel.android.apps.act.upstrackingtool.R;
import com.zalterel.android.apps.act.upstrackingtool.adapter.CacheAdapter;
import com.zalterel.android.apps.act.upstrackingtool.listener.DialogListener;
import com.zalterel.base.db.CacheDataSource;
import com.zalterel.base.db.CacheFile;

import java.util.List;

public class HistoryChooser extends DialogFragment implements AdapterView.OnItemClickListener {
    ListView lvDialog;
    /**
     * Receives the chosen file; when it is null, a tap only closes the dialog.
     */
    DialogListener listenner;
    List<CacheFile> listItem;
    String[] values ;
    int dialogType;
    public static final int TIME_REMIND = 1;
    public static final int EVENT_TYPE = 2;
    public static final int FRIEND = 3;

    int viewId;

    /**
     * Replaced in onCreateView by the data source's list, so the rows and the returned item come
     * from CacheDataSource.
     */
    public void setList(List<CacheFile> list) {
        this.listItem = list;
    }

    public void setDialogListen(DialogListener listen) {
        this.listenner = listen;
    }
    public void setDialogType(int type) {
        this.dialogType = type;
    }

    /**
     * Returned as the second argument of onListen so the listener can tell which caller opened the
     * chooser.
     */
    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_dialog_layout, container, false);
        lvDialog = v.findViewById(R.id.lvDialog);
        listItem = CacheDataSource.getInstance(getContext()).list();
        CacheAdapter adapter = new CacheAdapter(getActivity(),R.layout.my_list_item,listItem);

        lvDialog.setAdapter(adapter);
        lvDialog.setItemChecked(1, true);
        lvDialog.setOnItemClickListener(this);
        // Has to come before the dialog's content view is set after onCreateView returns; a later
        // window feature request is rejected.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (listenner != null) {
            // Indexing listItem by position matches the rows because the adapter wraps that same
            // list.
            CacheFile item = listItem.get(position);
            listenner.onListen(item,viewId);
        }
        // Dismisses even if the host has already saved its state.
        dismissAllowingStateLoss();
    }
}
