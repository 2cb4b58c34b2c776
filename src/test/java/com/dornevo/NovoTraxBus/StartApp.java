/*
 * Launches the app as a launcher would, under Robolectric with native graphics so that a view tree
 * can be drawn into a real bitmap. The launch intent's activity is built and set up. Then follow
 * keeps building whatever activity the current one started, idling the main looper so that posted
 * work and server answers run. When a user name is given and the current screen has the username
 * field, the test fills the login form, ticks the terms box, clicks log in, and follows again once
 * something starts or the login screen finishes.
 */
package com.dornevo.NovoTraxBus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start (not part of the test run): starts the backend replacement, launches the app
 * as the launcher does, follows the screens it starts, optionally logs in with -Dstart.user and
 * -Dstart.password, prints where it lands and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend replacement on port " + Backend.start().port());
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent of the app's own package names the first activity to build.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        // Idling the main looper for three seconds lets delayed work posted by the first screen
        // run before its started activities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity = follow(activity);
        String user = System.getProperty("start.user");
        // The form is filled only on a screen that has the username view, so a start that lands
        // past the login screen skips it.
        if (user != null && activity.findViewById(R.id.username) != null) {
            ((EditText) activity.findViewById(R.id.username)).setText(user);
            ((EditText) activity.findViewById(R.id.password)).setText(System.getProperty("start.password", ""));
            ((CheckBox) activity.findViewById(R.id.tncCb)).setChecked(true);
            activity.findViewById(R.id.loginBtn).performClick();
            final Activity login = activity;
            // Waits for either a started activity or the login screen finishing. peek leaves the
            // intent queued for follow to take.
            Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || login.isFinishing());
            activity = follow(activity);
        }
        System.out.println("Landed on " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView().getRootView();
        // The bitmap takes the root view's laid-out size, and native graphics mode makes the
        // drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot saved to " + file);
    }

    /** Starts each activity the current one started, as Android would, until none is left. */
    private static Activity follow(Activity activity) throws Exception {
        Intent next;
        // getNextStartedActivity removes each intent from the queue, so the loop ends when the
        // newest activity has started nothing. An intent without a component also ends it.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Started " + activity.getClass().getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return activity;
    }
}
