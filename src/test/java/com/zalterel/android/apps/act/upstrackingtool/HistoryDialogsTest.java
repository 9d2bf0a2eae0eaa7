/*
 * Robolectric tests that drive the history dialogs from MainActivity's buttons and check both the
 * views and the rows stored in HistotyDataSource. Before each test three ids are saved, Home
 * 1Z000, Office 1Z001 and Shop 1Z002, and then the activity starts; most tests work on Office, the
 * second row. The helpers at the end open each dialog by clicking the real buttons and run the
 * main looper after every click. Dialogs are found by tag: HistoryFragment for the chooser,
 * EditDialog, SumaryDialog and MenuDialogEditer for the manager.
 */
package com.zalterel.android.apps.act.upstrackingtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The history dialogs, from the main screen: pick, rename, summary, manage.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDialogsTest {
    /**
     * Reassigned by managerRecreatedByTheSystemStillRemoves, so the helpers work on the current
     * activity after a recreate.
     */
    MainActivity activity;

    @Before
    public void saveThreeIds() {
        // The rows are saved before the activity starts, so they exist when its dialogs read them;
        // each track_id is new, so insert adds a row.
        HistotyDataSource source = HistotyDataSource.getInstance(RuntimeEnvironment.getApplication());
        String[] names = {"Home", "Office", "Shop"};
        for (int i = 0; i < names.length; i++) {
            TrackingIdItem item = new TrackingIdItem();
            item.setName(names[i]);
            // Ids run 1Z000 to 1Z002 and summaries Delivered 0 to 2, so index 1 is Office, 1Z001,
            // Delivered 1.
            item.setTrack_id("1Z00" + i);
            item.track_sumary = "Delivered " + i;
            source.insert(item);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void pickingAnIdShowsItsNameAndIdInTheTwoWayDialog() {
        ListView list = openChooser();
        assertEquals(3, list.getCount());
        assertEquals("Office", text(list.getChildAt(1), R.id.tvName));
        // The row shows both fields: tvName through the item's toString, tvTrackId through
        // HistoryAdapter.getView.
        assertEquals("1Z001", text(list.getChildAt(1), R.id.tvTrackId));

        pickSecond(list);
        assertNull(fragment("HistoryFragment"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The two-way dialog takes the picked name as its title and the track_id as its message.
        assertEquals("Office", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        assertEquals("1Z001", text(dialog.getWindow().getDecorView(), R.id.dialog_msg));
    }

    @Test
    public void summaryShowsTheTrackSumaryAndAClickClosesIt() {
        pickSecond(openChooser());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // lip_dialog_btn2 is the Summary button, which sends false to onListen; the two-way dialog
        // must close itself.
        click(dialog.findViewById(R.id.lip_dialog_btn2));
        assertFalse(dialog.isShowing());

        View summary = fragment("SumaryDialog").getView();
        // The summary text is the picked item's track_sumary.
        assertEquals("Delivered 1", text(summary, R.id.tvCause));
        click(summary.findViewById(R.id.imRemoveAll));
        assertNull(fragment("SumaryDialog"));
    }

    @Test
    public void renameSavesTheNewNameInItsRow() {
        View edit = openEditor();
        // The editor opens filled with the current name.
        assertEquals("Office", text(edit, R.id.tvConfrim));
        ((EditText) edit.findViewById(R.id.tvConfrim)).setText("Gift box");
        // btnActive hands the edited item to onListen with that view id, and onListen saves it by
        // track_id.
        click(edit.findViewById(R.id.btnActive));

        assertNull(fragment("EditDialog"));
        // Still three rows, and the renamed one keeps its place and id, because insert updates the
        // row with that track_id rather than adding a new one.
        List<TrackingIdItem> saved = HistotyDataSource.instance.list();
        assertEquals(3, saved.size());
        assertEquals("Gift box", saved.get(1).getName());
        assertEquals("1Z001", saved.get(1).track_id);
        assertEquals("Gift box", text(openChooser().getChildAt(1), R.id.tvName));
    }

    @Test
    public void renameRefusesBlankAndLongNamesAndCancelChangesNothing() {
        View edit = openEditor();
        EditText name = edit.findViewById(R.id.tvConfrim);
        // A name of spaces only must be refused like an empty one, and 51 characters must be
        // refused as too long.
        name.setText("   ");
        click(edit.findViewById(R.id.btnActive));
        assertEquals("Please enter your package name", ShadowToast.getTextOfLatestToast());
        name.setText("x".repeat(51));
        click(edit.findViewById(R.id.btnActive));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("too long"));
        // Neither refusal closes the editor.
        assertTrue(fragment("EditDialog").isAdded());

        // btnDeactive cancels: the editor goes and the stored name stays Office.
        click(edit.findViewById(R.id.btnDeactive));
        assertNull(fragment("EditDialog"));
        assertEquals("Office", HistotyDataSource.instance.list().get(1).getName());
    }

    @Test
    public void noHistoryGivesToastsInsteadOfDialogs() {
        // Emptying the table makes both buttons take their no-history path, which shows a toast
        // and opens no dialog.
        HistotyDataSource.instance.delete();
        click(activity.findViewById(R.id.btnHistory));
        assertEquals("Sorry, no tracking history", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.btnManage));
        // The two messages differ in wording and punctuation, so each is matched exactly.
        assertEquals("Sorry no tracking history!", ShadowToast.getTextOfLatestToast());
        assertNull(fragment("HistoryFragment"));
        assertNull(fragment("MenuDialogEditer"));
    }

    @Test
    public void removeCheckedThenUndo() {
        ListView list = openManager();
        // Checking Home and Shop and removing them leaves only Office, 1Z001, in both the list and
        // the table.
        check(list, 0);
        check(list, 2);
        click(manager().findViewById(R.id.imRemove));
        assertEquals(1, list.getCount());
        assertEquals("1Z001", HistotyDataSource.instance.list().get(0).track_id);

        // Undo is the Snackbar's action, and it must bring back both the list rows and the
        // database entries.
        undo();
        assertEquals(3, list.getCount());
        assertEquals(3, HistotyDataSource.instance.list().size());
    }

    @Test
    public void removeAllThenUndo() {
        ListView list = openManager();
        // imRemoveAll needs no checks; with no rows left, the tvNoData label becomes visible.
        click(manager().findViewById(R.id.imRemoveAll));
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, manager().findViewById(R.id.tvNoData).getVisibility());
        assertTrue(HistotyDataSource.instance.list().isEmpty());

        undo();
        assertEquals(3, list.getCount());
        assertEquals(3, HistotyDataSource.instance.list().size());
    }

    @Test
    public void removeEveryCheckedRowThenUndo() {
        ListView list = openManager();
        // Checking every row makes imRemove empty the table, the same end state that remove all
        // reaches.
        for (int i = 0; i < 3; i++) {
            check(list, i);
        }
        click(manager().findViewById(R.id.imRemove));
        assertTrue(HistotyDataSource.instance.list().isEmpty());

        undo();
        assertEquals(3, list.getCount());
        assertEquals(3, HistotyDataSource.instance.list().size());
    }

    @Test
    public void removeWithNoneCheckedAsksForOneAndBackCloses() {
        openManager();
        // With nothing checked, imRemove only shows a Snackbar asking for a choice and deletes
        // nothing.
        click(manager().findViewById(R.id.imRemove));
        View root = manager().getRootView();
        assertEquals("Please choose 1 package to remove",
                text(root, android.support.design.R.id.snackbar_text));
        assertEquals(3, HistotyDataSource.instance.list().size());

        click(manager().findViewById(R.id.imBack));
        assertNull(fragment("MenuDialogEditer"));
    }

    @Test
    public void managerRecreatedByTheSystemStillRemoves() {
        // A controller of its own lets this test recreate the activity while the manager is open.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        openManager();
        // recreate rebuilds the activity and the fragment manager restores MenuDialogEditer; the
        // restored dialog's remove button must still reach the database.
        activity = controller.recreate().get();
        ListView list = manager().findViewById(R.id.lvDialog);
        check(list, 0);
        click(manager().findViewById(R.id.imRemove));
        // One of three rows removed leaves two.
        assertEquals(2, HistotyDataSource.instance.list().size());
    }

    private ListView openChooser() {
        click(activity.findViewById(R.id.btnHistory));
        return fragment("HistoryFragment").getView().findViewById(R.id.lvDialog);
    }

    private void pickSecond(ListView list) {
        // Position 1 and id 1 pick Office, the second saved row.
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();
    }

    private View openEditor() {
        pickSecond(openChooser());
        // lip_dialog_btn1 is Rename, which sends true and opens EditDialog for the picked item.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lip_dialog_btn1));
        return fragment("EditDialog").getView();
    }

    private ListView openManager() {
        click(activity.findViewById(R.id.btnManage));
        return manager().findViewById(R.id.lvDialog);
    }

    private View manager() {
        return fragment("MenuDialogEditer").getView();
    }

    private void check(ListView list, int row) {
        // The box is clicked rather than set, so the adapter's listener records the check; the
        // assert confirms that the click turned it on.
        click(list.getChildAt(row).findViewById(R.id.cbSelect));
        assertTrue(((CheckBox) list.getChildAt(row).findViewById(R.id.cbSelect)).isChecked());
    }

    private void undo() {
        // The Snackbar's action is searched for from the window's root view rather than from the
        // manager's own view.
        click(manager().getRootView().findViewById(android.support.design.R.id.snackbar_action));
    }

    private DialogFragment fragment(String tag) {
        // Returns null when no fragment has that tag, which is how the tests see that a dialog has
        // closed.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Posted fragment and dialog changes run only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
