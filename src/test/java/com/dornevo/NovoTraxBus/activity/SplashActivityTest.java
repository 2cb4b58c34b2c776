/*
 * Checks where the splash screen sends the app. After its delay it opens login on a fresh install,
 * or the intro screen once logged in. Notification extras send it straight to the matching screen.
 * routeAfterTwoSeconds starts the screen the way the launcher does and advances the main looper's
 * clock in two steps, so the next screen must start between 1.9 and 2.1 seconds.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dornevo.NovoTraxBus.Backend;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private String routeAfterTwoSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Confirms that the package's launch intent really targets the splash screen, so the test
        // starts the app as a device would.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // Nothing may start within the first 1900 ms; the next 200 ms must start the next screen.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallGoesToLoginAfterTwoSeconds() {
        assertEquals(LoginActivity.class.getName(), routeAfterTwoSeconds());
    }

    @Test
    public void loggedInWithoutSkipIntroGoesToIntro() {
        // Only islogin is set; the skip-intro flag the test name refers to is left unset.
        PowerPreference.getDefaultFile().setBoolean("islogin", true);
        assertEquals(IntroActivity.class.getName(), routeAfterTwoSeconds());
    }

    @Test
    public void notificationExtrasRouteAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("CategoryType", "CmdShareRequest").putExtra("from", "1234567890");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // No clock advance happens here; the screen is expected to route during setup itself.
        assertEquals(AddRequestsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // One screen for the whole launch, whatever other keys the notification carries.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
