/*
 * Checks the in-app web page screen and the about screen that opens it. The page screen loads the
 * link extra and shows the title extra in its action bar. It closes itself when the link is empty
 * or missing. The about screen shows the version and starts the page screen for its terms and
 * privacy links. web builds the page screen from those two extras; opened clicks a view on the
 * about screen and returns the started intent after checking that it targets the page screen.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dornevo.NovoTraxBus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private WebViewActivity web(String title, String link) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("link", link);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheGivenLinkUnderItsTitle() {
        WebViewActivity page = web("Advertisement", "https://example.com/ads/book-fair");
        // The shadow WebView records the last URL passed to loadUrl instead of fetching it.
        assertEquals("https://example.com/ads/book-fair", shadowOf((WebView) page.findViewById(R.id.desc)).getLastLoadedUrl());
        assertEquals("Advertisement", page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void emptyLinkClosesTheScreen() {
        assertTrue(web("Advertisement", "").isFinishing());
        // A missing extra gives the same result as an empty one.
        assertTrue(web("Advertisement", null).isFinishing());
    }

    private Intent opened(AboutActivity about, int id) {
        about.findViewById(id).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aboutShowsVersionAndOpensPrivacyAndTerms() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(context, AboutActivity.class)).setup().get();
        assertEquals("1.0.31", ((TextView) about.findViewById(R.id.versiontxt)).getText().toString());
        Intent terms = opened(about, R.id.termsConditiontv);
        assertEquals("Terms of Service", terms.getStringExtra("title"));
        // The links come from string resources, so the test compares against those and not against
        // fixed addresses.
        assertEquals(about.getString(R.string.term_and_condition_link), terms.getStringExtra("link"));
        Intent privacy = opened(about, R.id.privacyPolicy);
        assertEquals("Privacy Policy", privacy.getStringExtra("title"));
        assertEquals(about.getString(R.string.privacy_policy_link), privacy.getStringExtra("link"));
    }
}
