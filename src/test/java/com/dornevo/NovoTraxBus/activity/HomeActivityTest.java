/*
 * Tests the home screen against the test backend with the seeded parent logged in. home() builds
 * the activity through setup and returns its controller. The tests cover tile navigation, badge
 * counts fetched into preferences, action bar items that depend on the stored ad list, and the
 * update prompt driven by Firebase Remote Config defaults. Those defaults belong to a process-wide
 * instance, so the last test puts the app's version back.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import ru.nikartm.support.ImageBadgeView;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
        ServerCalls.logIn("parent@example.com", "Secret123");
    }

    private ActivityController<HomeActivity> home() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls each see the
     * intent started by their own tile.
     */
    private String opens(HomeActivity home, int tile) {
        home.findViewById(tile).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        HomeActivity home = home().get();
        home.findViewById(R.id.students).performClick();
        // The students tile passes "id" 2, and the help tile opens StudentsActivity with "id" 6.
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("id", 0));
        home.findViewById(R.id.help).performClick();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(StudentsActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(6, help.getIntExtra("id", 0));
        assertEquals(MapsActivity.class.getName(), opens(home, R.id.map));
        assertEquals(NotificationActivity.class.getName(), opens(home, R.id.notification));
        assertEquals(AddRequestsActivity.class.getName(), opens(home, R.id.addRequests));
        assertEquals(SettingActivity.class.getName(), opens(home, R.id.settings));
    }

    @Test
    public void badgesShowTheServerCounts() {
        ActivityController<HomeActivity> controller = home();
        ImageBadgeView notifications = controller.get().findViewById(R.id.ibv_icon2);
        ImageBadgeView shares = controller.get().findViewById(R.id.ivCountShare);
        // 5 unread notifications and 2 pending requests for this parent's students in the seed.
        Backend.waitFor(() -> PowerPreference.getDefaultFile().getInt("notificationcount", 0) == 5
                && PowerPreference.getDefaultFile().getInt("shareCount", 0) == 2);
        assertEquals(5, notifications.getBadgeValue());
        assertEquals(2, shares.getBadgeValue());

        controller.get().findViewById(R.id.notification).performClick();
        assertEquals(0, notifications.getBadgeValue());
        // The default of -1 makes a missing key fail this check rather than pass as 0.
        assertEquals(0, PowerPreference.getDefaultFile().getInt("notificationcount", -1));
    }

    /** The action bar's menu, created anew as after a change of the stored ads. */
    private static Menu menu(HomeActivity home) {
        // Invalidating and then idling the main looper makes the activity rebuild its menu. The
        // toolbar's menu then reflects the current stored ads.
        home.invalidateOptionsMenu();
        shadowOf(home.getMainLooper()).idle();
        return ((Toolbar) home.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    @Test
    public void menuOpensOpportunityAndTheAdsOnceStored() {
        HomeActivity home = home().get();
        // HomeActivity itself has AdSingleTon fetch and store the ads.
        Backend.waitFor(() -> !PowerPreference.getFileByName("ad").getString("list").isEmpty());
        Menu menu = menu(home);
        assertTrue(menu.findItem(R.id.action_ad).isVisible());
        menu.performIdentifierAction(R.id.action_ad, 0);
        assertEquals(AddScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // This item uses an action view, so it is opened by clicking that view rather than through
        // performIdentifierAction.
        menu.findItem(R.id.action_angellist).getActionView().performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Opportunity", web.getStringExtra("title"));
        assertEquals(home.getString(R.string.opportunity_link), web.getStringExtra("link"));

        // Clearing the stored list hides the ad item the next time the menu is rebuilt.
        PowerPreference.getFileByName("ad").putString("list", "");
        assertFalse(menu(home).findItem(R.id.action_ad).isVisible());
    }

    /**
     * Sets the three keys the update check reads as Remote Config defaults, and waits for the
     * asynchronous task so later reads see them.
     */
    private void remoteDefaults(String version) {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("force_update", true);
        defaults.put("current_version", version);
        defaults.put("store_link", "https://example.com/store/novotrax");
        Task<Void> task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        Backend.waitFor(task::isComplete);
    }

    @Test
    public void updatePromptOnlyWhenRemoteVersionDiffers() {
        // With the application's defaults (this app's version) no prompt shows.
        Backend.waitFor(() -> FirebaseRemoteConfig.getInstance().getString("current_version").equals("1.0.31"));
        // "isFirst" set to "yes" makes HomeActivity run the version check, after which it stores
        // "false".
        PowerPreference.getDefaultFile().putString("isFirst", "yes");
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("false", PowerPreference.getDefaultFile().getString("isFirst"));

        // "9.9.9" differs from the app version, so the prompt appears. Its positive button opens
        // store_link, and its negative button finishes the activity.
        remoteDefaults("9.9.9");
        PowerPreference.getDefaultFile().putString("isFirst", "yes");
        HomeActivity home = home().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version available", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(home.getMainLooper()).idle();
        assertEquals("https://example.com/store/novotrax", shadowOf(home).getNextStartedActivity().getDataString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(home.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        // Restores the matching version so the process-wide Remote Config no longer triggers the
        // prompt for later tests.
        remoteDefaults("1.0.31");
    }
}
