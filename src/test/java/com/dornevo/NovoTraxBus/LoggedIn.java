package com.dornevo.NovoTraxBus;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.preference.PowerPreference;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Logs in at the backend replacement and stores what LoginActivity stores. */
public final class LoggedIn {

    public static void as(String user, String password) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("novotrax.api.url") + "LoginEDP/PostLogin").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            JsonObject body = new JsonObject();
            body.addProperty("userName", user);
            body.addProperty("password", password);
            body.addProperty("appID", 5);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            PowerPreference.getDefaultFile().putString("token", answer.get("record").getAsString());
            PowerPreference.getDefaultFile().setBoolean("islogin", true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
