/*
 * Backs the history manager's list: each QuickMenu row shows its value in tvTrackId and a check
 * box. The box's state lives in the selected set rather than in the view, because rows are reused.
 * getSelecteList filters a copy of the rows by that set, and deleteItem drops rows and their
 * checks together, so the two stay in step.
 */
package com.zalterel.android.apps.act.upstrackingtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalterel.android.apps.act.upstrackingtool.R;
import com.zalterel.base.entity.QuickMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of history entries, each with its own check box.
 */
public class MenuEditAdapter extends ArrayAdapter<QuickMenu> {
    /**
     * Checks are kept per item, not per position, so they survive row reuse and the removal of
     * other rows.
     */
    private final Set<QuickMenu> selected = new HashSet<QuickMenu>();

    public MenuEditAdapter(Context context, int resource, List<QuickMenu> list) {
        super(context, resource, R.id.tvName, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final QuickMenu item = getItem(position);
        ((TextView) view.findViewById(R.id.tvTrackId)).setText(item.value);
        CheckBox check = view.findViewById(R.id.cbSelect);
        // A reused row must not report its old item's change.
        check.setOnCheckedChangeListener(null);
        // The box is restored from the set while no listener is attached, so restoring it cannot
        // change the set.
        check.setChecked(selected.contains(item));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    selected.add(item);
                } else {
                    selected.remove(item);
                }
            }
        });
        return view;
    }

    /**
     * The rows, in a new list, so that clearing or deleting from the adapter leaves it whole.
     */
    public List<QuickMenu> getListData() {
        List<QuickMenu> ret = new ArrayList<QuickMenu>(getCount());
        for (int i = 0; i < getCount(); i++) {
            ret.add(getItem(i));
        }
        return ret;
    }

    /** The checked rows, in a new list. */
    public List<QuickMenu> getSelecteList() {
        List<QuickMenu> ret = getListData();
        // retainAll keeps the rows' order, not the order of checking: with rows A, B, C and C then
        // A checked, the result is A, C.
        ret.retainAll(selected);
        return ret;
    }

    public void deleteItem(List<QuickMenu> items) {
        for (QuickMenu item : items) {
            remove(item);
            // Dropping the check as well means an item that is added back later does not come back
            // already checked.
            selected.remove(item);
        }
    }
}
