/*
 * Checks work NovoTraxApplication does outside any screen. When the app starts again with a stored
 * session, it fetches the profile into preferences. When sending the push token fails because the
 * API cannot be reached, a later send of the same token still reaches the server.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class NovoTraxApplicationTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void loggedInStartStoresTheProfile() throws Exception {
        // tokenOf only obtains a token. The test stores it and the login flag itself, as a
        // logged-in session leaves them.
        PowerPreference.getDefaultFile().putString("token", ServerCalls.tokenOf("parent@example.com", "Secret123"));
        PowerPreference.getDefaultFile().setBoolean("islogin", true);
        // The app starts again with the session stored.
        RuntimeEnvironment.getApplication().onCreate();
        // The profile reply is asynchronous. The e-mail being non-empty is the signal that the
        // other fields are stored too.
        Backend.waitFor(() -> !PowerPreference.getDefaultFile().getString("useremail").isEmpty());
        assertEquals("Alice", PowerPreference.getDefaultFile().getString("userfname"));
        assertEquals("Walker", PowerPreference.getDefaultFile().getString("userlname"));
        assertEquals("+1(555)123-4567", PowerPreference.getDefaultFile().getString("usermobile"));
        assertEquals("parent@example.com", PowerPreference.getDefaultFile().getString("useremail"));
        assertTrue(PowerPreference.getDefaultFile().getString("userimage").endsWith("/files/alice.png"));
    }

    @Test
    public void pushTokenIsSentAgainAfterANetworkFailure() {
        ServerCalls.logIn("parent@example.com", "Secret123");
        NovoTraxApplication app = (NovoTraxApplication) RuntimeEnvironment.getApplication();
        String api = System.getProperty("novotrax.api.url");
        // Port 1 on loopback refuses connections. Clearing ApiClient.retrofit makes the client be
        // built again from the changed property.
        System.setProperty("novotrax.api.url", "http://127.0.0.1:1/api/");
        ApiClient.retrofit = null;
        try {
            app.sendfcmToken("token-1");
        } finally {
            System.setProperty("novotrax.api.url", api);
            ApiClient.retrofit = null;
        }
        // The same token is sent again and must arrive. The failed attempt must not count as sent.
        app.sendfcmToken("token-1");
        Backend.waitFor(() -> "token-1".equals(Backend.server.fcmToken("parent@example.com")));
    }
}
