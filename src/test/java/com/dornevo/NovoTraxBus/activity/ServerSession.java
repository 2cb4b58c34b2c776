package com.dornevo.NovoTraxBus.activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.preference.PowerPreference;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Talks to the backend replacement outside the app: a log-in as LoginActivity posts it. */
final class ServerSession {

    /** Posts LoginEDP/PostLogin with the body LoginActivity sends; the server's answer. */
    static JsonObject login(String userName, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("userName", userName);
        body.addProperty("password", password);
        body.addProperty("appID", 5);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("novotrax.api.url") + "LoginEDP/PostLogin").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in and stores what LoginActivity stores; returns the token. */
    static String logIn(String userName, String password) {
        JsonObject answer = login(userName, password);
        String token = answer.get("record").getAsString();
        PowerPreference.getDefaultFile().putString("token", token);
        PowerPreference.getDefaultFile().setBoolean("islogin", true);
        PowerPreference.getDefaultFile().putString("calAmpUserName", answer.get("calAmpUserName").getAsString());
        PowerPreference.getDefaultFile().putString("calAmpPassword", answer.get("calAmpPassword").getAsString());
        return token;
    }

    /** The HTTP code the server gives a GET of path with this token. */
    static int status(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("novotrax.api.url") + path).openConnection();
            c.setRequestProperty("Token", token);
            return c.getResponseCode();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private ServerSession() {
    }
}
