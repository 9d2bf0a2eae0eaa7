/*
 * Static helpers that load saved tracking history and show it in dialog fragments through the
 * given activity's support fragment manager. Records from HistotyDataSource.instance are either
 * returned as they are or copied into QuickMenu entries; the cached-file chooser reads
 * CacheDataSource instead. The history getters return null rather than an empty list when there is
 * no data, so each opener tests for null and shows a toast instead of a dialog.
 */
package com.zalterel.base.utils;

import android.support.v4.app.FragmentActivity;

import com.zalterel.android.apps.act.upstrackingtool.fragment.DialogChooser;
import com.zalterel.android.apps.act.upstrackingtool.fragment.HistoryChooser;
import com.zalterel.android.apps.act.upstrackingtool.fragment.MenuDialogEditer;
import com.zalterel.android.apps.act.upstrackingtool.listener.DialogListener;
import com.zalterel.base.db.CacheDataSource;
import com.zalterel.base.db.CacheFile;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.entity.QuickMenu;

import java.util.ArrayList;
import java.util.List;

public class HistoryHelper {

	/**
	 * Copies each history record into a QuickMenu, mapping track_id to value and keeping name,
	 * data, summary and creation date; returns null when the source list is null or empty.
	 */
	public static List<QuickMenu> getHistoryListMenu() {

		List<TrackingIdItem> histories = HistotyDataSource.instance.list();
		List<QuickMenu> ret = null;
		if (histories != null && histories.size() > 0) {
			ret = new ArrayList<QuickMenu>(histories.size());

			for (TrackingIdItem trackItem : histories) {
				QuickMenu m = new QuickMenu();
				m.name = trackItem.name;
				m.value = trackItem.track_id;
				m.data = trackItem.data;
				m.track_sumary = trackItem.track_sumary;
				m.created_date = trackItem.created_date;

				ret.add(m);
			}

		}

		return ret;
	}
	
	public static List<TrackingIdItem> getHistoryList(){
		List<TrackingIdItem> history = HistotyDataSource.instance.list();
		// Turns an empty list into null so openHistoryChooser needs only one null check.
		if (history == null || history.size() <= 0 ){
			history = null;
		}
		return history;
	}
	
	public static void openHistoryChooser (FragmentActivity mContext, DialogListener dialogListen) {
		List<TrackingIdItem> history = getHistoryList();
		if (history == null) {
			ToastUtils.show(mContext, "Sorry, no tracking history");
		} else {
			DialogChooser historyDialog = new DialogChooser();
			historyDialog.setDialogType(DialogChooser.TIME_REMIND);
			historyDialog.setDialogListen(dialogListen);
			historyDialog.setList(history);
			historyDialog.show(mContext.getSupportFragmentManager(), "HistoryFragment");
		}
	}
	
	public static void createHistoryChooser (FragmentActivity mContext, DialogListener dialogListen) {
		// Only a null result leads to the toast here; an empty list from CacheDataSource still
		// opens the chooser.
		List<CacheFile> history = CacheDataSource.getInstance(mContext).list();
		if (history == null) {
			ToastUtils.show(mContext, "Sorry, no tracking history");
		} else {
			HistoryChooser historyDialog = new HistoryChooser();
			historyDialog.setDialogType(HistoryChooser.TIME_REMIND);
			historyDialog.setDialogListen(dialogListen);
			historyDialog.setList(history);
			historyDialog.show(mContext.getSupportFragmentManager(), "HistoryFragment");
		}
	}
	
	public static void openHistoryManager(FragmentActivity mContext, DialogListener dialogListen) {
		List<QuickMenu> ret = getHistoryListMenu();
		// A non-null list from getHistoryListMenu always holds at least one entry, so the editor
		// never opens empty.
		if (ret != null) {
			MenuDialogEditer dia = new MenuDialogEditer();
			dia.setMenuList(ret);
			dia.show(mContext.getSupportFragmentManager(), "MenuDialogEditer");
			
		} else {
			ToastUtils.show(mContext, "Sorry no tracking history!");
		}
	}
}
