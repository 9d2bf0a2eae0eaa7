/*
 * Starts MainActivity under Robolectric and checks that the History, cache and manage buttons are
 * present and shown.
 */
package com.zalterel.android.apps.act.upstrackingtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the launcher activity and its main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button history = activity.findViewById(R.id.btnHistory);
        assertEquals("History", history.getText().toString());
        // isShown also needs every parent to be visible, not just the view to be in the layout.
        assertTrue(history.isShown());
        assertTrue(activity.findViewById(R.id.btnCache).isShown());
        assertTrue(activity.findViewById(R.id.btnManage).isShown());
    }
}
