/*
 * Robolectric tests of the cache path. The btnCache button opens a chooser tagged HistoryFragment
 * that lists the cache table's rows. Picking a row closes the chooser and shows that entry's
 * content in SumaryDialog. Rows are written with raw SQL, since the app has no writer for the
 * cache.
 */
package com.zalterel.android.apps.act.upstrackingtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterel.base.db.CacheDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pick a cached entry from the main screen and see its content.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheChooserTest {

    @Test
    public void pickingAnEntryShowsItsContent() {
        Application app = RuntimeEnvironment.getApplication();
        // Listing first makes the helper create tracking.db and its tables, so the raw inserts
        // below find a cache table.
        CacheDataSource.getInstance(app).list();
        for (String name : new String[]{"Parcel A", "Parcel B"}) {
            // openOrCreateDatabase opens the same file the helper uses; each row's content is its
            // name followed by " arrived".
            app.openOrCreateDatabase("tracking.db", 0, null).execSQL(
                    "INSERT INTO cache (name, content) VALUES (?, ?)", new Object[]{name, name + " arrived"});
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openChooser(activity);
        assertEquals(2, list.getCount());
        assertEquals("Parcel B", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        // The click should reach onListen as a CacheFile, so the summary shows the content,
        // "Parcel B arrived", not the name.
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();
        assertNull(fragment(activity, "HistoryFragment"));
        View summary = fragment(activity, "SumaryDialog").getView();
        assertEquals("Parcel B arrived", ((TextView) summary.findViewById(R.id.tvCause)).getText().toString());
        summary.findViewById(R.id.imRemoveAll).performClick();
        idle();
        assertNull(fragment(activity, "SumaryDialog"));
    }

    @Test
    public void anEmptyCacheOpensTheChooserWithNoRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing inserted the cache table is empty, yet the chooser must still open, with
        // zero rows.
        assertEquals(0, openChooser(activity).getCount());
    }

    private static ListView openChooser(MainActivity activity) {
        activity.findViewById(R.id.btnCache).performClick();
        idle();
        return fragment(activity, "HistoryFragment").getView().findViewById(R.id.lvDialog);
    }

    private static Fragment fragment(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void idle() {
        // Dialog shows and dismissals are posted to the main looper, so it is run until idle
        // before fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
