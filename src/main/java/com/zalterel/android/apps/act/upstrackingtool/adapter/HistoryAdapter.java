/*
 * Lists saved tracking ids: the base ArrayAdapter writes each item's toString, its name, into
 * tvName, and getView then adds the track_id in tvTrackId.
 */
package com.zalterel.android.apps.act.upstrackingtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalterel.android.apps.act.upstrackingtool.R;
import com.zalterel.base.db.TrackingIdItem;

import java.util.List;

/**
 * Rows of saved tracking ids: the name in tvName, the id in tvTrackId.
 */
public class HistoryAdapter extends ArrayAdapter<TrackingIdItem> {

    public HistoryAdapter(Context context, int resource, List<TrackingIdItem> list) {
        super(context, resource, R.id.tvName, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call inflates or reuses the row and fills tvName, so only the second text view
        // is left to set here.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.tvTrackId)).setText(getItem(position).track_id);
        return view;
    }
}
