/*
 * Runs the pending tracking-request screen against the test backend under Robolectric. Each test
 * logs in through ServerCalls, opens AddRequestsActivity and waits for the RecyclerView rows. It
 * then checks both the screen and what the backend reports afterwards. Accepting goes through a
 * confirm dialog and rejecting through a dialog with a reason field. The results are checked by
 * asking the backend for the remaining pending requests and for other accounts' student lists. One
 * test swaps the stored token for an invalid one to check failure handling, and one logs in as an
 * account with no requests to check the empty state.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.google.gson.JsonArray;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddRequestsActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * setup() takes the activity through create, start and resume; log in first, since the screen
     * loads the requests of the current session.
     */
    private AddRequestsActivity open() {
        return Robolectric.buildActivity(AddRequestsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddRequestsActivity.class)).setup().get();
    }

    /**
     * Reads the R.id.data text of the i-th laid-out child, so it works only after a wait has seen
     * that many children.
     */
    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.data)).getText().toString();
    }

    /**
     * Searches the JSON text for the name wrapped in quotes, so only an exact string value matches
     * and not a longer name that contains it.
     */
    private static boolean hasStudent(String token, String name) {
        JsonArray students = ServerCalls.get("Bus/getStudentList", token).getAsJsonArray("record");
        return students.toString().contains("\"" + name + "\"");
    }

    @Test
    public void acceptAndRejectPendingRequests() {
        String token = ServerCalls.logIn("parent@example.com", "Secret123");
        AddRequestsActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.notifiRecycler);
        // The requests load asynchronously, so both rows must exist before their text is read.
        Backend.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Bob Johnson has requested tracking for Emma Walker", row(list, 0));
        assertEquals("Grace Lee has requested tracking for Liam Walker", row(list, 1));

        // Accept first shows a confirmation dialog; nothing happens until its positive button is
        // clicked.
        list.getChildAt(0).findViewById(R.id.accept).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on the adapter's count, while the laid-out children are waited for separately
        // below before a row is read again.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(hasStudent(ServerCalls.tokenOf("second@example.com", "Secret456"), "Emma Walker"));

        Backend.waitFor(() -> list.getChildCount() == 1);
        assertEquals("Grace Lee has requested tracking for Liam Walker", row(list, 0));
        // Reject opens a platform android.app.AlertDialog rather than the appcompat one, hence
        // ShadowAlertDialog; the reason is typed into R.id.et_name.
        list.getChildAt(0).findViewById(R.id.reject).performClick();
        android.app.AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) reason.findViewById(R.id.et_name)).setText("Not a family member");
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // After one accept and one reject, the backend lists no pending requests for the parent,
        // and the rejected account did not get Liam Walker.
        assertEquals(0, ServerCalls.get("LoginEDP/GetPendingRequest", token).getAsJsonArray("record").size());
        assertTrue(!hasStudent(ServerCalls.tokenOf("grace@example.com", "Viewer456"), "Liam Walker"));
    }

    @Test
    public void expiredSessionKeepsTheRowsAndOpensEmpty() {
        ServerCalls.logIn("parent@example.com", "Secret123");
        AddRequestsActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.notifiRecycler);
        Backend.waitFor(() -> list.getChildCount() == 2);
        // The token is replaced only after the rows have loaded, so the list is filled but the
        // accept call runs with a bad session.
        PowerPreference.getDefaultFile().putString("token", "expired");
        list.getChildAt(0).findViewById(R.id.accept).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failed accept shows this toast and leaves both rows in the adapter.
        Backend.waitFor(() -> "Couldn't Work.. Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());

        // A fresh screen opened with the bad token finishes loading yet shows neither rows nor the
        // no-data view.
        AddRequestsActivity again = open();
        Backend.waitFor(() -> again.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, again.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void noPendingRequestShowsNodata() {
        // This account has no pending requests, so once loading is hidden the nodata view must be
        // visible.
        ServerCalls.logIn("second@example.com", "Secret456");
        AddRequestsActivity screen = open();
        Backend.waitFor(() -> screen.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodata).getVisibility());
    }
}
