/*
 * Exercises the two-stage password reset. requestCode enters an email and taps reset, and an
 * accepted email reveals the second layout with the pin and both password fields. submit fills
 * those fields and taps submit, and the server's verdict appears in an AlertDialog that
 * dialogAfterAnswer waits for. The valid code is read from the test server's mailbox. Success or
 * failure is confirmed by logging in through LoginActivityTest's helper.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chaos.view.PinView;
import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    /**
     * Built once per test in setUp and shared by the helpers below.
     */
    private ForgotPasswordActivity forgot;

    @Before
    public void setUp() {
        Backend.start();
        forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class)).setup().get();
    }

    private String requestCode(String email) {
        EditText emailEt = forgot.findViewById(R.id.emailEt);
        emailEt.setText(email);
        // The old error is cleared first, so a non-null result can only come from this tap's own
        // field check. Null means the email passed the on-screen checks.
        emailEt.setError(null);
        forgot.findViewById(R.id.resetBtn).performClick();
        return emailEt.getError() == null ? null : emailEt.getError().toString();
    }

    private void submit(String code, String password, String repeat) {
        ((PinView) forgot.findViewById(R.id.firstPinView)).setText(code);
        // Puts password into passwordEt and repeat into password2Et, clearing each error so
        // assertions see only the error raised by this submit.
        for (int id : new int[] {R.id.passwordEt, R.id.password2Et}) {
            EditText field = forgot.findViewById(id);
            field.setText(id == R.id.passwordEt ? password : repeat);
            field.setError(null);
        }
        forgot.findViewById(R.id.submitBtn).performClick();
    }

    /** Waits for the dialog that shows the server's answer. */
    private AlertDialog dialogAfterAnswer() {
        // The dialog appears only after the asynchronous server reply, so this polls until the
        // latest dialog is an appcompat AlertDialog.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void resetWithTheMailedCodeThenLogInWithTheNewPassword() {
        requestCode("parent@example.com");
        // The second layout turning visible is the sign that the server accepted the email and
        // mailed a code.
        Backend.waitFor(() -> forgot.findViewById(R.id.linear_layout2).getVisibility() == View.VISIBLE);
        assertEquals("A password reset code has been sent to parent@example.com", ShadowToast.getTextOfLatestToast());

        submit(Backend.server.lastMailedCode("parent@example.com"), "NewPass99", "NewPass99");
        AlertDialog dialog = dialogAfterAnswer();
        assertEquals("Your password has been reset. You can log in with the new password", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's click handling run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());

        // Reaching IntroActivity with the new password shows the server stored it.
        assertEquals(IntroActivity.class.getName(), LoginActivityTest.logInAndGoOn("parent@example.com", "NewPass99"));
    }

    @Test
    public void fieldChecksWrongCodeAndUnknownEmail() {
        assertEquals("Enter Email Address", requestCode(""));
        assertEquals("Enter Valid Email Address", requestCode("parent@example"));
        // A well-formed unknown email raises no field error, so the result is null; the server's
        // refusal comes as a toast, and the code layout stays gone.
        assertNull(requestCode("nobody@example.com"));
        Backend.waitFor(() -> "No account found for this e-mail address".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, forgot.findViewById(R.id.linear_layout2).getVisibility());

        requestCode("parent@example.com");
        Backend.waitFor(() -> forgot.findViewById(R.id.linear_layout2).getVisibility() == View.VISIBLE);
        EditText password = forgot.findViewById(R.id.passwordEt), password2 = forgot.findViewById(R.id.password2Et);
        submit("", "NewPass99", "NewPass99");
        assertEquals("Please Enter pin", ShadowToast.getTextOfLatestToast());
        submit("123456", "", "NewPass99");
        assertEquals("Enter Password", password.getError().toString());
        // "New" is three characters, under the length limit, so the first password field gets the
        // length error. The next submit puts the short value in the repeat field instead.
        submit("123456", "New", "NewPass99");
        assertEquals("Password Length should be greater Then 6 Digit", password.getError().toString());
        submit("123456", "NewPass99", "New");
        assertEquals("Password Length should be greater Then 6 Digit", password2.getError().toString());
        submit("123456", "NewPass99", "NewPass98");
        assertEquals("both Passwords Should be Same", ShadowToast.getTextOfLatestToast());

        String code = Backend.server.lastMailedCode("parent@example.com");
        // Picks a code that surely differs from the mailed one: "111111" if the mailed code is
        // "000000", otherwise "000000".
        submit(code.equals("000000") ? "111111" : "000000", "NewPass99", "NewPass99");
        assertEquals("The reset code is not valid", message(dialogAfterAnswer()));
        // The old password still logs in.
        assertEquals(IntroActivity.class.getName(), LoginActivityTest.logInAndGoOn("parent@example.com", "Secret123"));
    }
}
