/*
 * Shows the tracking-id items read from HistotyDataSource.instance in a dialog with no title bar
 * and reports the tapped item to a DialogListener. The caller sets the listener and a view id
 * before showing the dialog. onCreateView loads the list, binds it through HistoryAdapter and
 * registers the fragment as the row click handler. onItemClick then passes the item at the tapped
 * position, together with the stored view id, to the listener and closes the dialog.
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
import com.zalterel.android.apps.act.upstrackingtool.adapter.HistoryAdapter;
import com.zalterel.android.apps.act.upstrackingtool.listener.DialogListener;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;

import java.util.List;

public class DialogChooser extends DialogFragment implements AdapterView.OnItemClickListener {
    ListView lvDialog;
    /**
     * Receives the chosen item; when it is null, a tap only closes the dialog.
     */
    DialogListener listenner;
    List<TrackingIdItem> listItem;
    String[] values ;
    int dialogType;
    public static final int TIME_REMIND = 1;
    public static final int EVENT_TYPE = 2;
    public static final int FRIEND = 3;

    int viewId;

    /**
     * The list given here is replaced in onCreateView by the data source's list, so the rows shown
     * and the item handed back both come from that source.
     */
    public void setList(List<TrackingIdItem> list) {
        this.listItem = list;
    }

    public void setDialogListen(DialogListener listen) {
        this.listenner = listen;
    }
    public void setDialogType(int type) {
        this.dialogType = type;
    }

    /**
     * Passed back unchanged as the second argument of onListen, so the listener can tell which
     * caller opened the chooser.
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
        listItem = HistotyDataSource.instance.list();
        HistoryAdapter adapter = new HistoryAdapter(getActivity(),R.layout.my_list_item,listItem);

        lvDialog.setAdapter(adapter);
        lvDialog.setItemChecked(1, true);
        lvDialog.setOnItemClickListener(this);
        // Must run before the dialog's content view is set, which happens after onCreateView
        // returns; the framework rejects a window feature request made after that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (listenner != null) {
            // The position indexes listItem directly, which matches the rows because the adapter
            // was built on that same list.
            TrackingIdItem item = listItem.get(position);
            listenner.onListen(item,viewId);
        }
        // Allowing state loss lets the dismiss go through even when the tap lands after the host
        // has saved its state.
        dismissAllowingStateLoss();
    }
}
