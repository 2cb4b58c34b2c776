/*
 * Exercises the vaccination screen for one student against the test backend. It covers viewing the
 * loaded cards and opening a due dose in the edit screen. It then saves the dose and checks the
 * reloaded record, and finally how refused loads and saves are reported. open starts the screen
 * with the extras another screen would pass. loaded waits for the server's list by watching the
 * activity's adapter field change from the adapter passed in. mmrDose reaches a dose row inside
 * the first card's nested list.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.Adapter.VaccinationAdapter;
import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.R;
import com.preference.PowerPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// A phone's height, so the expanded first card has room for its doses.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner.class)
public class VaccinationActivityTest {

    /** Waits for the server's list to replace the one shown and for the first card to expand. */
    private static void loaded(VaccinationActivity activity, VaccinationAdapter shown) {
        RecyclerView cards = activity.findViewById(R.id.vaccination_recyclerView);
        // The identity check matters on reload: the old adapter already has cards, so a child
        // count alone would pass before the new answer arrived. Passing null accepts the first
        // adapter set.
        Backend.waitFor(() -> activity.vaccinationAdapter != shown && cards.getChildCount() > 0);
        // Four vaccine cards are expected for this student.
        assertEquals(4, cards.getAdapter().getItemCount());
        // 500 ms of main-looper time lets the first card's expansion finish, so its dose rows get
        // laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A dose row of the first card (MMR). */
    private static View mmrDose(VaccinationActivity activity, int dose) {
        RecyclerView cards = activity.findViewById(R.id.vaccination_recyclerView);
        // Each card holds its own RecyclerView of doses; both lookups return null for positions
        // that are not laid out.
        RecyclerView doses = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dose);
        return doses.findViewHolderForAdapterPosition(dose).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Starts the screen as ManageAccessActivity's immunisation row starts it. */
    private static VaccinationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VaccinationActivity.class)
                .putExtra("id", "1").putExtra("name", "Emma Walker").putExtra("Profile", "");
        return Robolectric.buildActivity(VaccinationActivity.class, intent).setup().get();
    }

    @Test
    public void completedDoseIsSavedAndReloaded() {
        Backend.start();
        ServerCalls.logIn("parent@example.com", "Secret123");
        VaccinationActivity activity = open();

        // null, because no adapter has been seen yet.
        loaded(activity, null);
        View given = mmrDose(activity, 0);
        // Dose 0 is already given and shows its date as month/day/year; its edit button carries
        // the stored doctor and place.
        assertEquals("05/20/2015", text(given, R.id.datebtn));
        given.findViewById(R.id.editImg).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("type"));
        assertEquals("Dr. Patel", edit.getStringExtra("doc"));
        assertEquals("City Clinic", edit.getStringExtra("loc"));

        View due = mmrDose(activity, 1);
        // Dose 1 is still due, so it shows Due and a complete button in place of a date.
        assertEquals("Due", text(due, R.id.datebtn));
        due.findViewById(R.id.completeBtn).performClick();
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditVaccinationActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals("update", complete.getStringExtra("type"));

        // The editor is built from the intent the complete button started, in update mode.
        EditVaccinationActivity editor = Robolectric.buildActivity(EditVaccinationActivity.class, complete).setup().get();
        assertEquals("MMR", text(editor.getWindow().getDecorView(), R.id.name));
        assertEquals("Dose-2", text(editor.getWindow().getDecorView(), R.id.doseNameTv));
        // Without a date the dose can't be saved.
        editor.findViewById(R.id.save).performClick();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        // The editor stays open after the refused save.
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.dateTv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March: 2016-03-01, shown later as
        // 03/01/2016.
        picker.updateDate(2016, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the picked date reaches the editor before save.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.findViewById(R.id.docterEt)).setText("Dr. Lee");
        ((EditText) editor.findViewById(R.id.locationEt)).setText("North Clinic");
        editor.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Robolectric does not route the result back by itself; receiveResult hands the editor's
        // result intent to the list screen, as onActivityResult would on a device.
        shadowOf(activity).receiveResult(complete, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        VaccinationAdapter before = activity.vaccinationAdapter;
        // The screen's save sends the edited doses, and the test then waits for the reload; before
        // is kept so that loaded waits for a new adapter.
        activity.findViewById(R.id.btnsave).performClick();
        loaded(activity, before);
        View saved = mmrDose(activity, 1);
        assertEquals("Record Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("03/01/2016", text(saved, R.id.datebtn));
        // Once completed, the dose no longer shows its complete button.
        assertEquals(View.GONE, saved.findViewById(R.id.completeBtn).getVisibility());
        saved.findViewById(R.id.editImg).performClick();
        Intent reloaded = shadowOf(activity).getNextStartedActivity();
        assertEquals("Dr. Lee", reloaded.getStringExtra("doc"));
        assertEquals("North Clinic", reloaded.getStringExtra("loc"));
        // Only the one edit intent was started by that click.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedLoadOrSaveIsNotShownAsSaved() {
        Backend.start();
        // With an expired token set before opening, the first load fails, so the test waits for
        // the progress dialog to close instead of for cards.
        PowerPreference.getDefaultFile().putString("token", "expired");
        VaccinationActivity refused = open();
        Backend.waitFor(() -> !refused.mDialog.isShowing());
        refused.findViewById(R.id.btnsave).performClick();
        // Saving with nothing loaded gives the failure toast without any wait.
        assertEquals("Couldn't Work.. Please try again", ShadowToast.getTextOfLatestToast());

        ServerCalls.logIn("parent@example.com", "Secret123");
        VaccinationActivity activity = open();
        loaded(activity, null);
        // Expiring the token after a good load makes only the save fail.
        PowerPreference.getDefaultFile().putString("token", "expired");
        // The toast count is taken first so the wait ends on a new toast, not on the earlier one
        // with the same text.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btnsave).performClick();
        Backend.waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("Couldn't Work.. Please try again", ShadowToast.getTextOfLatestToast());
    }
}
