/*
 * Tests ChangePasswordActivity against the backend. setUp logs in as the parent and opens the
 * screen, submit fills the three fields and taps update, and answer waits for the result dialog.
 * Outcomes are checked by logging in again through ServerCalls.login with the old and new
 * passwords, so each test proves whether the server's password really changed. Local field checks
 * must stop before any dialog or server change. Server refusals and a rejected session are shown
 * in a dialog or a toast.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.R;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in setUp, so each test starts with a fresh screen.
     */
    private ChangePasswordActivity screen;

    @Before
    public void setUp() {
        Backend.start();
        ServerCalls.logIn("parent@example.com", "Secret123");
        screen = Robolectric.buildActivity(ChangePasswordActivity.class, new Intent(context, ChangePasswordActivity.class)).setup().get();
    }

    /**
     * The generic findViewById infers EditText from the return type.
     */
    private EditText field(int id) {
        return screen.findViewById(id);
    }

    /**
     * All three fields are set on every call, so one test can try several combinations on the same
     * screen.
     */
    private void submit(String oldPass, String newPass, String repeat) {
        field(R.id.oldPassEt).setText(oldPass);
        field(R.id.newPassEt).setText(newPass);
        field(R.id.repeatPassEt).setText(repeat);
        screen.findViewById(R.id.updateBtn).performClick();
    }

    /** Waits for the dialog that shows the server's answer. */
    private AlertDialog answer() {
        // instanceof is false for null, so this waits until an appcompat AlertDialog has been
        // shown.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a TextView inside the dialog; the title is appcompat's alertTitle and the message is
     * android.R.id.message.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        submit("Secret123", "NewSecret9", "NewSecret9");
        AlertDialog dialog = answer();
        assertEquals("Password Updated", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("Your password has been changed", text(dialog, android.R.id.message));
        // OK on the success dialog closes the screen; idling the main looper lets the click
        // handler run first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(screen.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // login returns JSON with a boolean "status": true for the new password and false for the
        // old one.
        assertTrue(ServerCalls.login("parent@example.com", "NewSecret9").get("status").getAsBoolean());
        assertFalse(ServerCalls.login("parent@example.com", "Secret123").get("status").getAsBoolean());
    }

    @Test
    public void fieldChecksStopBeforeTheServer() {
        // Each failed check sets an error on the offending field: an empty old password, a new one
        // of only spaces, an empty repeat, then a mismatch.
        submit("", "NewSecret9", "NewSecret9");
        assertEquals("Please Enter Old Password", field(R.id.oldPassEt).getError().toString());
        submit("Secret123", "  ", "NewSecret9");
        assertEquals("Please Enter New Password", field(R.id.newPassEt).getError().toString());
        submit("Secret123", "NewSecret9", "");
        assertEquals("Please Enter Repeat Password", field(R.id.repeatPassEt).getError().toString());
        submit("Secret123", "NewSecret9", "NewSecret8");
        assertEquals("New Passwords Do not Match", field(R.id.repeatPassEt).getError().toString());
        // "Short" has five characters and fails the length check, which shows as a toast rather
        // than a field error.
        submit("Secret123", "Short", "Short");
        assertEquals("Password lenght should be greater then 6 digit", ShadowToast.getTextOfLatestToast());
        // No dialog was shown and the old password still works, so none of these submissions
        // changed anything on the server.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ServerCalls.login("parent@example.com", "Secret123").get("status").getAsBoolean());
    }

    @Test
    public void serverRefusalsAreShown() {
        // A wrong old password gives the refusal dialog, and its OK leaves the screen open.
        submit("Wrong999", "NewSecret9", "NewSecret9");
        AlertDialog dialog = answer();
        assertEquals("Password Not Updated", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("The old password is not correct", text(dialog, android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(screen.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        // With a bad token the update fails with a "Server Error" toast, and the old password
        // still logs in.
        PowerPreference.getDefaultFile().putString("token", "expired");
        submit("Secret123", "NewSecret9", "NewSecret9");
        Backend.waitFor(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ServerCalls.login("parent@example.com", "Secret123").get("status").getAsBoolean());
    }
}
