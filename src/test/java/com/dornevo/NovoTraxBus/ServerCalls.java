package com.dornevo.NovoTraxBus;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.preference.PowerPreference;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Direct calls to the backend replacement for the tests: a log-in that stores what LoginActivity
 * stores, and a GET that reads what the server now holds.
 */
public final class ServerCalls {

    /** Logs in through LoginEDP/PostLogin and stores token, islogin and the CalAmp credentials. */
    public static String logIn(String user, String password) {
        JsonObject answer = login(user, password);
        String token = answer.get("record").getAsString();
        PowerPreference.getDefaultFile().putString("token", token);
        PowerPreference.getDefaultFile().setBoolean("islogin", true);
        PowerPreference.getDefaultFile().putString("calAmpUserName", answer.get("calAmpUserName").getAsString());
        PowerPreference.getDefaultFile().putString("calAmpPassword", answer.get("calAmpPassword").getAsString());
        return token;
    }

    /** A token for another account, without touching the stored session. */
    public static String tokenOf(String user, String password) {
        return login(user, password).get("record").getAsString();
    }

    /** Posts LoginEDP/PostLogin with the body LoginActivity sends; the server's answer. */
    public static JsonObject login(String user, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("userName", user);
        body.addProperty("password", password);
        body.addProperty("appID", 5);
        return call("POST", "LoginEDP/PostLogin", null, body.toString());
    }

    /** The HTTP code the server gives a GET of path with this token. */
    public static int status(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("novotrax.api.url") + path).openConnection();
            c.setRequestProperty("Token", token);
            return c.getResponseCode();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static JsonObject get(String path, String token) {
        return call("GET", path, token, null);
    }

    private static JsonObject call(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("novotrax.api.url") + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("Token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
