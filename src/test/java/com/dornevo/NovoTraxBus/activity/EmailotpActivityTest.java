/*
 * Tests the e-mail verification code screen, opened with the extras a sign-up passes, while
 * Backend.server.lastMailedCode reads what the backend last mailed to the address. The single test
 * checks that an empty pin is refused locally and that each resend mails a new code. It also
 * checks that the superseded code is refused and clears the pin, and that the latest code leads to
 * LoginActivity.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chaos.view.PinView;
import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailotpActivityTest {

    /**
     * One address for every step, so lastMailedCode always reads the codes of this sign-up.
     */
    private static final String EMAIL = "frank@example.com";

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void resendIssuesANewCodeAndTheOldOneIsRefused() {
        // The extras SignupActivity sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailotpActivity.class)
                .putExtra("email", EMAIL).putExtra("name", "Frank").putExtra("nameLast", "Moore")
                .putExtra("password", "Secret789").putExtra("gender", "Male");
        EmailotpActivity otp = Robolectric.buildActivity(EmailotpActivity.class, intent).setup().get();
        PinView pin = otp.findViewById(R.id.firstPinView);
        otp.findViewById(R.id.submitBtn).performClick();
        // An empty pin is refused with the first toast of the test.
        assertEquals("Please Enter pin", ShadowToast.getTextOfLatestToast());

        otp.findViewById(R.id.ResendOTP).performClick();
        // Toasts are counted because both resend toasts carry the same text: the empty-pin toast
        // is 1, the first resend makes 2 and the second makes 3.
        Backend.waitFor(() -> ShadowToast.shownToastCount() == 2);
        String first = Backend.server.lastMailedCode(EMAIL);
        otp.findViewById(R.id.ResendOTP).performClick();
        Backend.waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("A verification code has been sent to " + EMAIL, ShadowToast.getTextOfLatestToast());
        // The second resend mails a code different from the first.
        assertNotEquals(first, Backend.server.lastMailedCode(EMAIL));

        pin.setText(first);
        otp.findViewById(R.id.submitBtn).performClick();
        // The superseded code is refused, the pin is cleared and no activity is started.
        Backend.waitFor(() -> "The verification code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", pin.getText().toString());
        assertNull(shadowOf(otp).getNextStartedActivity());

        pin.setText(Backend.server.lastMailedCode(EMAIL));
        otp.findViewById(R.id.submitBtn).performClick();
        // peek leaves the started intent in place so the next line can still take it.
        Backend.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }
}
