/*
 * Checks the intro screen. On start it fetches the relation list from the backend and caches it
 * through AppPreference. The Update button opens AddNewStudent and stores skipintro, and cancel
 * opens AddScreenActivity with type "intro" and finishes. setUp empties the cached list, so a
 * filled list can only come from this run's fetch.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.storage.AppPreference;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
        AppPreference.saveUserInfoo(context, new ArrayList<>());
    }

    private IntroActivity startIntro() {
        return Robolectric.buildActivity(IntroActivity.class, new Intent(context, IntroActivity.class)).setup().get();
    }

    @Test
    public void cachesRelationsThenUpdateAddsStudentAndSkipPlaysIntroAds() {
        ServerCalls.logIn("parent@example.com", "Secret123");
        IntroActivity intro = startIntro();
        // The fetch is asynchronous, so this polls until the cache holds entries before comparing
        // the full list.
        Backend.waitFor(() -> AppPreference.getUserInfo(context).size() > 0);
        assertEquals(Arrays.asList("Please Select Relation", "Mother", "Father", "Guardian", "Grandmother", "Grandfather", "Aunt", "Uncle", "Other"),
                AppPreference.getUserInfo(context));

        intro.findViewById(R.id.Update).performClick();
        assertEquals(AddNewStudent.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The flag is stored as true, yet the intro screen stays open after Update.
        assertTrue(PowerPreference.getDefaultFile().getBoolean("skipintro", false));
        assertFalse(intro.isFinishing());

        intro.findViewById(R.id.cancel_button).performClick();
        Intent ads = shadowOf(intro).getNextStartedActivity();
        assertEquals(AddScreenActivity.class.getName(), ads.getComponent().getClassName());
        assertEquals("intro", ads.getStringExtra("type"));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void refusedTokenKeepsTheSavedRelations() {
        // Seeds a two-entry cache and a token the server rejects. The cache must survive the
        // refused fetch unchanged.
        AppPreference.saveUserInfoo(context, new ArrayList<>(Arrays.asList("Please Select Relation", "Mother")));
        PowerPreference.getDefaultFile().putString("token", "expired");
        startIntro();
        Dispatcher calls = ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher();
        // Zero running calls on the OkHttp client behind ApiClient.retrofit means the refused
        // request has completed. Idling the main looper then runs its callback before the cache is
        // checked.
        Backend.waitFor(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Please Select Relation", "Mother"), AppPreference.getUserInfo(context));
    }
}
