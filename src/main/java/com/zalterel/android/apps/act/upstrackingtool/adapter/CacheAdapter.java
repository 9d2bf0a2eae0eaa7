package com.zalterel.android.apps.act.upstrackingtool.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalterel.android.apps.act.upstrackingtool.R;
import com.zalterel.base.db.CacheFile;

import java.util.List;

/**
 * Rows of cached entries: each shows its name in tvName.
 */
public class CacheAdapter extends ArrayAdapter<CacheFile> {

    public CacheAdapter(Context context, int resource, List<CacheFile> list) {
        super(context, resource, R.id.tvName, list);
    }
}
