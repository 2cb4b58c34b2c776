package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;

import com.dornevo.NovoTraxBus.Backend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NovoTraxApplicationTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The token the server issues for this account, posted as LoginActivity posts it. */
    static String token(String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("novotrax.api.url") + "LoginEDP/PostLogin").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"userName\":\"" + user + "\",\"password\":\"" + password + "\",\"appID\":5}").getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class).get("record").getAsString();
    }

    @Test
    public void loggedInStartStoresTheProfile() throws Exception {
        PowerPreference.getDefaultFile().putString("token", token("parent@example.com", "Secret123"));
        PowerPreference.getDefaultFile().setBoolean("islogin", true);
        // The app starts again with the session stored.
        RuntimeEnvironment.getApplication().onCreate();
        Backend.waitFor(() -> !PowerPreference.getDefaultFile().getString("useremail").isEmpty());
        assertEquals("Alice", PowerPreference.getDefaultFile().getString("userfname"));
        assertEquals("Walker", PowerPreference.getDefaultFile().getString("userlname"));
        assertEquals("+1(555)123-4567", PowerPreference.getDefaultFile().getString("usermobile"));
        assertEquals("parent@example.com", PowerPreference.getDefaultFile().getString("useremail"));
        assertEquals("https://example.com/photos/alice.jpg", PowerPreference.getDefaultFile().getString("userimage"));
    }
}
