/*
 * Runs ManageAccessActivity under Robolectric against the local backend, signed in as the parent
 * account before each test. Each test reaches the screen the way the app does: it opens the
 * students list, taps a row's manage button, builds the activity from the intent that tap started,
 * then waits until the viewers list shows the expected number of rows. The tests cover the header
 * and its last-seen polling, the polling handler across stop and restart, the infection banner,
 * turning a viewer's access off through a confirm dialog, and removing a viewer by long press.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// A phone's height: Robolectric's default screen leaves the viewers list no room below the header.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner.class)
public class ManageAccessActivityTest {

    @Before
    public void setUp() {
        // The backend is started first so the login below has a server to reach. Every test here
        // then runs with the parent's session already stored.
        Backend.start();
        ServerCalls.logIn("parent@example.com", "Secret123");
    }

    /** The intent the students list starts for this row's manage button. */
    private static Intent manageIntent(int row) {
        // Rows follow the students list as StudentsActivityTest opens it. Row 1 is Liam Walker's
        // student, who has one viewer, and row 0's student has two viewers, which is why callers
        // pass 1 or 2 to open.
        StudentsActivity students = StudentsActivityTest.open(2, 2);
        StudentsActivityTest.row(students, row).findViewById(R.id.manage).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the caller gets the
        // manage screen's intent with its extras, and the next tap starts from an empty queue.
        return shadowOf(students).getNextStartedActivity();
    }

    private static ManageAccessActivity open(Intent intent, int viewers) {
        // setup() takes the activity through create, start and resume. The viewers arrive
        // asynchronously, so the wait below is what makes the list usable.
        ManageAccessActivity activity = Robolectric.buildActivity(ManageAccessActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.studentid);
        // Both an adapter and exactly the expected count of attached rows are required.
        // getChildCount counts laid-out views, and the tall screen qualifier keeps every viewer
        // row on screen.
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == viewers);
        return activity;
    }

    private static View viewer(ManageAccessActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // only ask for positions that open has already waited for.
        return ((RecyclerView) activity.findViewById(R.id.studentid)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the given button of the newest dialog, then idles the main looper so work the click
     * posts to the main thread runs before the next assertion.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerPollsLastSeenAndOpensImmunization() {
        ManageAccessActivity activity = open(manageIntent(1), 1);
        assertEquals("Liam Walker", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        TextView lastSeen = activity.findViewById(R.id.lastseenTv);
        assertEquals("Liam Walker\n12/02/2024 07:35 AM\n", lastSeen.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.infectedTv)).getText().toString().startsWith(" Student is quarantined from Nov"));
        assertEquals("Carol Walker", ((TextView) viewer(activity, 0).findViewById(R.id.name)).getText().toString());

        // No pingTime stored: Bus/GetStudentLocation is asked after 20 s, its lastLocation shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The location reply comes back off the main thread, so the test polls for the new text
        // instead of asserting right after idling.
        Backend.waitFor(() -> lastSeen.getText().toString().startsWith("Elm St & 5th Ave\n"));

        activity.findViewById(R.id.checkee3).performClick();
        Intent vaccination = shadowOf(activity).getNextStartedActivity();
        assertEquals(VaccinationActivity.class.getName(), vaccination.getComponent().getClassName());
        assertEquals("2", vaccination.getStringExtra("id"));
        assertEquals("Liam Walker", vaccination.getStringExtra("name"));
        assertTrue(vaccination.getStringExtra("Profile").endsWith("/files/liam.png"));
    }

    @Test
    public void pollingStopsWhileTheScreenIsStopped() {
        ActivityController<ManageAccessActivity> screen = Robolectric.buildActivity(ManageAccessActivity.class, manageIntent(1)).setup();
        // Pending polls are queued as messages with what 0, so hasMessages(0) tells whether a poll
        // is scheduled.
        Handler polling = screen.get().handler;
        assertTrue(polling.hasMessages(0));
        // Pausing and stopping must drop the queued poll, and restarting and resuming must
        // schedule a new one.
        screen.pause().stop();
        assertFalse(polling.hasMessages(0));
        screen.restart().resume();
        assertTrue(screen.get().handler.hasMessages(0));
    }

    @Test
    public void infectionWithoutQuarantineIsShown() {
        Intent intent = manageIntent(0);
        // The students list opened inside manageIntent leaves this cached response in preferences.
        // Marking every record infected with "flu" before the manage screen opens makes its header
        // read the edited copy.
        JsonObject list = JsonParser.parseString(PowerPreference.getDefaultFile().getString("studentListResp")).getAsJsonObject();
        for (JsonElement student : list.getAsJsonArray("record")) {
            student.getAsJsonObject().addProperty("infected", true);
            student.getAsJsonObject().addProperty("disease", "flu");
        }
        PowerPreference.getDefaultFile().putString("studentListResp", list.toString());
        TextView infected = open(intent, 2).findViewById(R.id.infectedTv);
        assertEquals("Student is infected with flu", infected.getText().toString());
        assertEquals(View.VISIBLE, infected.getVisibility());
    }

    @Test
    public void disablingAViewerIsKeptByTheServer() {
        // The intent is kept so the same student's screen can be opened a second time, rereading
        // the viewers from the server.
        Intent intent = manageIntent(0);
        ManageAccessActivity activity = open(intent, 2);
        SwitchMaterial carol = viewer(activity, 0).findViewById(R.id.manage);
        assertTrue(carol.isChecked());

        // "No" puts the switch back.
        carol.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(carol.isChecked());

        // "Yes" this time sends the change. The switch is only checked once the activity's
        // progress dialog has closed, that is, once the server's answer has been handled.
        carol.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Backend.waitFor(() -> !activity.mDialog.isShowing());
        assertFalse(carol.isChecked());

        // A fresh screen loads the viewers again, so the unchecked switch shows that the server
        // kept the change, not just the old view.
        ManageAccessActivity reloaded = open(intent, 2);
        assertFalse(((SwitchMaterial) viewer(reloaded, 0).findViewById(R.id.manage)).isChecked());
    }

    @Test
    public void longPressRemovesTheViewer() {
        ManageAccessActivity activity = open(manageIntent(1), 1);
        // Liam's only viewer is removed, so the list must end empty with the no-data view shown.
        viewer(activity, 0).performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Backend.waitFor(() -> activity.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.studentid)).getAdapter().getItemCount());
    }
}
