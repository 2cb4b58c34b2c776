/*
 * Drives the sign-up form through Robolectric against the test backend. One test fills every field
 * and follows the hand-off to the e-mail code screen. It enters the code the server mailed, then
 * logs in with the new account. The other test walks the form's checks one at a time, then a
 * refusal from the server. The helpers all work on the single activity built in setUp, so each
 * check sees what earlier clicks left on screen; that is why fill resets every field and its error
 * each time.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.chaos.view.PinView;
import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    private SignupActivity signup;

    @Before
    public void setUp() {
        Backend.start();
        // setup() takes the activity through create, start and resume, so its views exist before
        // the helpers look them up.
        signup = Robolectric.buildActivity(SignupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class)).setup().get();
    }

    /** Types the form as a user does (typing clears a field's error). */
    private void fill(String name, String email, String password, String repeat) {
        // The two arrays are paired by index; the last name is always Moore, which the first test
        // reads back as the nameLast extra.
        int[] ids = {R.id.name, R.id.nameLast, R.id.email, R.id.password, R.id.repassword};
        String[] values = {name, "Moore", email, password, repeat};
        for (int i = 0; i < ids.length; i++) {
            EditText field = signup.findViewById(ids[i]);
            field.setText(values[i]);
            // Clearing the error matters because submitError reads getError after a click; a
            // message left from an earlier submit would otherwise be taken as the new result.
            field.setError(null);
        }
    }

    /** Picks an item from the gender list as a tap on it does (the list hides the selected one). */
    private void pickGender(int position) {
        ListView list = ((MaterialSpinner) signup.findViewById(R.id.spinnerGender)).getListView();
        // The position doubles as the row id, and no row view is passed, which performItemClick
        // allows.
        list.performItemClick(null, position, position);
    }

    /**
     * Clicks submit, then returns the error text on the given field, or null when none is set.
     * Null is how the tests see that a check complained by toast instead.
     */
    private String submitError(int field) {
        signup.findViewById(R.id.SignInBtn).performClick();
        CharSequence error = ((EditText) signup.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void signUpWithTheMailedCodeThenLogIn() {
        fill("Frank", "frank@example.com", "Secret789", "Secret789");
        // Position 1 is expected to come out as Female in the gender extra checked below.
        pickGender(1);
        ((CheckBox) signup.findViewById(R.id.tncCb)).setChecked(true);
        signup.findViewById(R.id.SignInBtn).performClick();
        // The sign-up answer arrives asynchronously, so the test polls with peek until a started
        // activity appears.
        Backend.waitFor(() -> shadowOf(signup).peekNextStartedActivity() != null);
        // Unlike peek, getNextStartedActivity removes the intent from Robolectric's queue.
        Intent next = shadowOf(signup).getNextStartedActivity();
        assertEquals(EmailotpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Female", next.getStringExtra("gender"));
        assertEquals("Moore", next.getStringExtra("nameLast"));

        // The code screen is built from the exact intent sign-up started, so the form's extras
        // carry into this step.
        EmailotpActivity otp = Robolectric.buildActivity(EmailotpActivity.class, next).setup().get();
        ((PinView) otp.findViewById(R.id.firstPinView)).setText(Backend.server.lastMailedCode("frank@example.com"));
        otp.findViewById(R.id.submitBtn).performClick();
        Backend.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());

        // Logging in through LoginActivityTest's helper shows the account now exists;
        // IntroActivity is the expected next screen.
        assertEquals(IntroActivity.class.getName(), LoginActivityTest.logInAndGoOn("frank@example.com", "Secret789"));
    }

    @Test
    public void fieldChecksAndServerRefusal() {
        fill("Frank", "frank@example.com", "Secret789", "Secret789");
        // Terms are still unchecked, so this submit is expected to stop with a toast and not a
        // field error.
        signup.findViewById(R.id.SignInBtn).performClick();
        assertEquals("Please Accept terms and conditions", ShadowToast.getTextOfLatestToast());
        ((CheckBox) signup.findViewById(R.id.tncCb)).setChecked(true);
        // Each fill below breaks one field while the rest stay valid, so the reported error
        // belongs to that field alone.
        fill("", "frank@example.com", "Secret789", "Secret789");
        assertEquals("Please Enter Name", submitError(R.id.name));
        fill("Frank", "frank@example.com", "Secret789", "");
        assertEquals("Please Enter Repeat Password", submitError(R.id.repassword));
        // Three characters trigger the length message on whichever password field holds them.
        fill("Frank", "frank@example.com", "Secret789", "Sec");
        assertEquals("Password Length Should be greater then 6 Digit", submitError(R.id.repassword));
        fill("Frank", "frank@example.com", "Sec", "Secret789");
        assertEquals("Password Length Should be greater then 6 Digit", submitError(R.id.password));
        fill("Frank", "", "Secret789", "Secret789");
        assertEquals("Please Enter Email", submitError(R.id.email));
        fill("Frank", "frank@example", "Secret789", "Secret789");
        assertEquals("Please Enter Valid Email", submitError(R.id.email));
        fill("Frank", "frank@example.com", "Secret789", "Secret780");
        // A mismatch sets no field error, which is why the email field is checked for null; the
        // complaint comes as a toast.
        assertNull(submitError(R.id.email));
        assertEquals("Password and Repeat Password Should be Same", ShadowToast.getTextOfLatestToast());
        fill("Frank", "frank@example.com", "Secret789", "Secret789");
        signup.findViewById(R.id.SignInBtn).performClick();
        // No gender has been picked yet in this test, so an otherwise valid form still stops here.
        assertEquals("Please select Gender", ShadowToast.getTextOfLatestToast());
        // Runs the main looper's pending work so the next submit starts from an idle queue.
        shadowOf(Looper.getMainLooper()).idle();

        // An e-mail that already has an account: the server's message.
        pickGender(0);
        // This address already has an account on the test server; it is the account the other
        // tests log into.
        fill("Frank", "parent@example.com", "Secret789", "Secret789");
        signup.findViewById(R.id.SignInBtn).performClick();
        // The refusal shows only as a toast built from the server's answer, so the test polls for
        // that text.
        Backend.waitFor(() -> "An account with this e-mail already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signup).getNextStartedActivity());
        // None of the refused forms reached the server.
        assertNull(Backend.server.lastMailedCode("frank@example.com"));
    }
}
