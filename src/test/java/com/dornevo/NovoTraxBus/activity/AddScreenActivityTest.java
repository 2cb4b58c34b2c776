/*
 * Tests the ad screen, which pages through ads cached by AdSingleTon in the "ad" preference file,
 * times each page and then moves on to a screen chosen by the "type" extra. The main looper's
 * clock is advanced by hand with idleFor, so every timing assertion depends on the seeded ad
 * durations of 5 s and 4 s. Other tests check that a tap or a stop halts the countdown until the
 * screen resumes. They also check that without cached ads the screen leaves at once, to a
 * destination that depends on the type and on the "islogin" flag.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.Helper.AdSingleTon;
import com.dornevo.NovoTraxBus.R;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AddScreenActivityTest {

    /**
     * The application context, used to build intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Returns the controller rather than the activity so tests can drive pause, stop, restart and
     * resume themselves.
     */
    private ActivityController<AddScreenActivity> ads(String type) {
        return Robolectric.buildActivity(AddScreenActivity.class, new Intent(context, AddScreenActivity.class).putExtra("type", type)).setup();
    }

    /** The ad screen after log-in, with the ads AdSingleTon stored. */
    private ActivityController<AddScreenActivity> storedAds() {
        // The ad fetch is asynchronous; waiting for a non-empty "list" entry makes sure the screen
        // finds the ads when it is created.
        ServerCalls.logIn("parent@example.com", "Secret123");
        AdSingleTon.getInstance().getAdd(context);
        Backend.waitFor(() -> !PowerPreference.getFileByName("ad").getString("list").isEmpty());
        return ads("intro");
    }

    /**
     * Moves the paused main looper's clock forward and runs what falls due; for example, 4.5
     * becomes 4500 ms.
     */
    private static void idleSeconds(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    @Test
    public void pagesStoredAdsEachForItsDurationTapOpensUrlThenGoesHome() {
        ActivityController<AddScreenActivity> controller = storedAds();
        AddScreenActivity screen = controller.get();
        ViewPager pager = screen.findViewById(R.id.viewPagerMain);
        // Seed: "Fall book fair" 5 s, then "After-school robotics" 4 s (US only; the locale is US).
        assertEquals(1, pager.getAdapter().getCount());
        // 4.5 s is still inside the first ad's 5 s, so the page has not changed.
        idleSeconds(4.5);
        assertEquals(0, pager.getCurrentItem());
        // 0.6 s more makes 5.1 s, past the first ad's 5 s, so page 1 shows and the adapter now
        // holds two ads.
        idleSeconds(0.6);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());

        // Tapping the ad image starts WebViewActivity with the ad's URL in the "link" extra.
        pager.getChildAt(1).findViewById(R.id.iv_add).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/ads/robotics", web.getStringExtra("link"));
        // After the tap the countdown halts: ten seconds pass with nothing started.
        idleSeconds(10);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A pause and resume restarts the countdown, and 4.1 s covers the second ad's 4 s, after
        // which the screen goes home, sets skipintro and finishes.
        controller.pause().resume();
        idleSeconds(4.1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PowerPreference.getDefaultFile().getBoolean("skipintro", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void countdownStopsWhileAwayAndGoesOnOnReturn() {
        ActivityController<AddScreenActivity> controller = storedAds();
        // The stop comes 2 s into the first ad's 5 s, and ten seconds away start nothing.
        idleSeconds(2);
        controller.pause().stop();
        idleSeconds(10);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // 3 s left of the first ad, then the second ad's 4 s.
        controller.restart().start().resume();
        // Half a second beyond the 7 s still left is enough to reach HomeActivity.
        idleSeconds(7.5);
        assertEquals(HomeActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStoredAdsGoesOnAtOncePerType() {
        // No ads are stored in this test, so each type moves on at once; type "home" only finishes
        // without starting anything.
        AddScreenActivity fromHome = ads("home").get();
        assertTrue(fromHome.isFinishing());
        assertNull(shadowOf(fromHome).getNextStartedActivity());

        AddScreenActivity loggedOut = ads("logout").get();
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        // With "islogin" set, type "detail" goes to HomeActivity and sets skipintro, while
        // "logout" above goes to LoginActivity.
        PowerPreference.getDefaultFile().setBoolean("islogin", true);
        AddScreenActivity fromDetail = ads("detail").get();
        assertEquals(HomeActivity.class.getName(), shadowOf(fromDetail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PowerPreference.getDefaultFile().getBoolean("skipintro", false));
    }
}
