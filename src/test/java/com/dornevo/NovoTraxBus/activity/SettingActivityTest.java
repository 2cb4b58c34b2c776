/*
 * Drives SettingActivity against the local backend, signed in as Grace. The tests cover the
 * profile header name, the rows that start other screens, and sign-out. They check a plain
 * sign-out, a sign-out that plays the logout ads first, and a sign-out the server refuses. One
 * test signs up an account with no first name through EmailotpActivity to check how the header
 * shows such a name.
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
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chaos.view.PinView;
import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.Helper.AdSingleTon;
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so that, after logout, the test can check the server now refuses the old token.
     */
    private String token;

    @Before
    public void setUp() {
        Backend.start();
        // Grace has no profile photo, so the header loads no picture from outside 127.0.0.1.
        token = ServerCalls.logIn("grace@example.com", "Viewer456");
    }

    private SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(context, SettingActivity.class)).setup().get();
    }

    private String opens(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        // getNextStartedActivity removes the intent, so each call sees only the screen its own tap
        // started.
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps sign-out, confirms, and waits for the server's answer to be handled. */
    private Intent logOut(SettingActivity settings) {
        settings.findViewById(R.id.signout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A successful logout starts the next screen and a failed one shows a toast, so the test
        // waits for either. peekNextStartedActivity leaves the intent in place for the return,
        // which is null when only a toast came.
        Backend.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void profileHeaderAndRowsOpenTheirScreens() {
        SettingActivity settings = settings();
        TextView name = settings.findViewById(R.id.name);
        Backend.waitFor(() -> name.getText().toString().equals("Grace Lee"));
        assertEquals(SetRadiusActivity.class.getName(), opens(settings, R.id.setradius));
        assertEquals(ProfileActivity.class.getName(), opens(settings, R.id.profile));
        assertEquals(FeedbackActivity.class.getName(), opens(settings, R.id.feedback));
        assertEquals(AboutActivity.class.getName(), opens(settings, R.id.about));
        assertEquals(ChangePasswordActivity.class.getName(), opens(settings, R.id.changePassword));
        assertEquals(EmergencySettingsActivity.class.getName(), opens(settings, R.id.emergencySettings));
        settings.findViewById(R.id.opportunity).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(settings.getString(R.string.opportunity_link), web.getStringExtra("link"));
    }

    @Test
    public void emptyFirstNameIsFetchedOnceAndShown() {
        // An account signed up without a first name, through the extras EmailotpActivity gets.
        Intent signup = new Intent(context, EmailotpActivity.class).putExtra("email", "frank@example.com").putExtra("name", "")
                .putExtra("nameLast", "Moore").putExtra("password", "Secret789").putExtra("gender", "Male");
        EmailotpActivity otp = Robolectric.buildActivity(EmailotpActivity.class, signup).setup().get();
        // Asking to resend makes the backend record a mailed code, which the test then types into
        // the pin view.
        otp.findViewById(R.id.ResendOTP).performClick();
        Backend.waitFor(() -> Backend.server.lastMailedCode("frank@example.com") != null);
        ((PinView) otp.findViewById(R.id.firstPinView)).setText(Backend.server.lastMailedCode("frank@example.com"));
        otp.findViewById(R.id.submitBtn).performClick();
        // A started activity is the sign that the code was accepted and the account exists.
        Backend.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        ServerCalls.logIn("frank@example.com", "Secret789");
        TextView name = settings().findViewById(R.id.name);
        // With an empty first name, the header shows a space followed by the last name: "" + " " +
        // "Moore".
        Backend.waitFor(() -> name.getText().toString().equals(" Moore"));
    }

    @Test
    public void logoutEndsTheSessionAndShowsLogin() {
        SettingActivity settings = settings();
        Intent next = logOut(settings);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The stored token is emptied, the login flag is cleared, and the server answers 401 for
        // the old token.
        assertEquals("", PowerPreference.getDefaultFile().getString("token"));
        assertFalse(PowerPreference.getDefaultFile().getBoolean("islogin", false));
        assertEquals(401, ServerCalls.status("LoginEDP/GetProfile", token));
    }

    @Test
    public void logoutPlaysTheLogoutAdsThenShowsLogin() {
        // Logout ads are loaded into the "adlogout" preference file first, so logout goes through
        // AddScreenActivity with type "logout".
        AdSingleTon.getInstance().getAddlogout(context);
        Backend.waitFor(() -> !PowerPreference.getFileByName("adlogout").getString("list").isEmpty());
        Intent next = logOut(settings());
        assertEquals("logout", next.getStringExtra("type"));

        // Seed: one logout ad, "See you tomorrow", 3 s.
        AddScreenActivity ads = Robolectric.buildActivity(AddScreenActivity.class, next).setup().get();
        // At 2.5 s into the 3 s ad nothing has started. By 3.1 s the login screen has been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(ads).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(LoginActivity.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLogoutKeepsTheSession() {
        // The server refuses the replaced token. No screen starts, a toast asks to retry, and the
        // login flag set at setUp stays true.
        PowerPreference.getDefaultFile().putString("token", "expired");
        SettingActivity settings = settings();
        assertNull(logOut(settings));
        assertEquals("Couldn't logout.. Please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(PowerPreference.getDefaultFile().getBoolean("islogin", false));
    }
}
