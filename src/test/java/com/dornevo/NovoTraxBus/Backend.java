package com.dornevo.NovoTraxBus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Starts the backend replacement once per JVM on a free port and points the app's URL settings
 * at it; each call after the first puts its state back to the seed. Waits for the server's
 * answers by idling the main looper.
 */
public final class Backend {
    public static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            String base = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("novotrax.api.url", base + "api/");
            System.setProperty("novotrax.directions.url", base + "maps/");
            System.setProperty("novotrax.calamp.url", base + "calamp/");
        } else {
            server.reset();
        }
        return server;
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
