/*
 * Tests log-in against the test backend and provides helpers that other test classes reuse. open
 * builds LoginActivity; logIn fills the user name, password and terms box and taps log in without
 * waiting; logInAndGoOn waits for the next started screen and returns its class name. The tests
 * cover the stored session values, token checks made directly through Retrofit, the skipintro
 * route to HomeActivity, a wrong password, field checks that send no request, and the links.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetUserInfoModelclass;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Opens LoginActivity as SplashActivity does. */
    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    /** Types into LoginActivity, ticks the terms (or not) and taps log in. */
    static LoginActivity logIn(String user, String password, boolean terms) {
        LoginActivity login = open();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.tncCb)).setChecked(terms);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    /** Logs in and returns the class name of the screen it goes on to. */
    static String logInAndGoOn(String user, String password) {
        LoginActivity login = logIn(user, password, true);
        // peekNextStartedActivity does not remove the intent, so getNextStartedActivity on the
        // next line still returns it.
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void seededAccountLogsInWithATokenTheServerAccepts() throws Exception {
        assertEquals(IntroActivity.class.getName(), logInAndGoOn("parent@example.com", "Secret123"));
        // A successful log-in stores islogin and the CalAmp credentials the seeded account
        // carries.
        assertTrue(PowerPreference.getDefaultFile().getBoolean("islogin", false));
        assertEquals("calamp-demo", PowerPreference.getDefaultFile().getString("calAmpUserName"));
        assertEquals("CalAmp2024", PowerPreference.getDefaultFile().getString("calAmpPassword"));

        // Calls the API directly with the stored token. A 200 response with the parent's email
        // shows the server accepts it, and a made-up token gets 401.
        ApiInterface api = ApiClient.getApiClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        Response<GetUserInfoModelclass> profile = api.getUserInfo(PowerPreference.getDefaultFile().getString("token")).execute();
        assertEquals(200, profile.code());
        assertEquals("parent@example.com", profile.body().record.email);
        assertEquals(401, api.getUserInfo("not-a-token").execute().code());
    }

    @Test
    public void skipIntroStoredGoesToHome() {
        PowerPreference.getDefaultFile().setBoolean("skipintro", true);
        // With skipintro already true, the second seeded account goes straight to HomeActivity
        // instead of IntroActivity.
        assertEquals(HomeActivity.class.getName(), logInAndGoOn("second@example.com", "Secret456"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStoresNothing() {
        LoginActivity login = logIn("parent@example.com", "Wrong123", true);
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Nothing is stored on refusal: the token reads as empty and islogin stays false.
        assertEquals("", PowerPreference.getDefaultFile().getString("token"));
        assertFalse(PowerPreference.getDefaultFile().getBoolean("islogin", false));
    }

    @Test
    public void emptyFieldOrUntickedTermsMakesNoRequest() {
        LoginActivity login = logIn("", "Secret123", true);
        assertEquals("Please Enter User Name", ((EditText) login.findViewById(R.id.username)).getError().toString());
        login = logIn("parent@example.com", "", true);
        assertEquals("Please Enter Password", ((EditText) login.findViewById(R.id.password)).getError().toString());
        logIn("parent@example.com", "Secret123", false);
        assertEquals("Please Accept terms and conditions", ShadowToast.getTextOfLatestToast());
        // Idles the main looper so pending work from the refused attempts runs before the valid
        // log-in.
        shadowOf(Looper.getMainLooper()).idle();
        // A log-in that passes the checks afterwards is the only one the server saw.
        logInAndGoOn("parent@example.com", "Secret123");
        // Exactly one recorded post to LoginEDP/PostLogin shows that none of the three refused
        // attempts reached the server.
        assertEquals(1, Backend.server.posts("LoginEDP/PostLogin").size());
    }

    @Test
    public void linksOpenForgotPasswordSignupAndTerms() {
        LoginActivity login = open();
        login.findViewById(R.id.forgotPassTv).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.signuptxt).performClick();
        assertEquals(SignupActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.tncpp).performClick();
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The terms link comes from a string resource, so the test compares against that resource
        // rather than a literal.
        assertEquals(login.getString(R.string.term_and_condition_link), terms.getStringExtra("link"));
    }
}
