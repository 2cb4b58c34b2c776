/*
 * Drives the feedback screen against the local test backend. setUp starts the backend, logs in the
 * seeded parent and writes the user's first name, last name and email into the default preference
 * file, which the activity puts into its request. One test sends feedback with a simulated GPS fix
 * and a picked screenshot, then reads the multipart post the server recorded. The other checks
 * that a blank description is stopped on screen with no post sent.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() {
        // The backend must be running before logIn, which sends its request to it.
        Backend.start();
        ServerCalls.logIn("parent@example.com", "Secret123");
        // These three keys become the posted fields: UserName is "Alice" + " " + "Walker" = "Alice
        // Walker", and UserEmail is the stored email.
        PowerPreference.getDefaultFile().putString("userfname", "Alice");
        PowerPreference.getDefaultFile().putString("userlname", "Walker");
        PowerPreference.getDefaultFile().putString("useremail", "parent@example.com");
    }

    private static FeedbackActivity open() {
        return Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
    }

    @Test
    public void feedbackWithScreenshotIsSentWithTheDeviceFields() {
        // The permission is granted and GPS enabled before the activity opens, so the simulated
        // fix is there when the screen reads its location; Lat is later expected as "39.799".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.799);
        fix.setLongitude(-89.644);
        shadowOf(locationManager).simulateLocation(fix);
        Uri screenshot = Uri.parse("content://com.android.providers.media.documents/document/image%3A12");
        // The content resolver serves exactly three bytes for this uri, so the uploaded file's
        // size must come out as 3.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(screenshot, () -> new ByteArrayInputStream(new byte[]{7, 7, 7}));

        FeedbackActivity activity = open();
        activity.findViewById(R.id.add).performClick();
        // Tapping add starts a picker for a result. Replying RESULT_OK with the screenshot uri
        // completes that pick the way a document picker would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(screenshot));
        ((EditText) activity.findViewById(R.id.desc)).setText("The bus map is great");
        activity.findViewById(R.id.send).performClick();
        // Sending is asynchronous. Waiting for the thank-you toast means the post has reached the
        // server before its recorded fields are read.
        Backend.waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));

        BackendServer.Post post = Backend.server.posts("FeedBack/PostFeedBack").get(0);
        assertEquals("The bus map is great", post.fields.get("FeedBackDesc"));
        assertEquals("Android", post.fields.get("DeviceOS"));
        assertEquals("1.0.31", post.fields.get("AppVersion"));
        assertEquals("39.799", post.fields.get("Lat"));
        assertEquals("Alice Walker", post.fields.get("UserName"));
        assertEquals("parent@example.com", post.fields.get("UserEmail"));
        assertEquals(3, post.files.get(0).size);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity activity = open();
        EditText desc = activity.findViewById(R.id.desc);
        // A description of only spaces counts as empty: the field gets an error and the server
        // records no feedback post.
        desc.setText("  ");
        activity.findViewById(R.id.send).performClick();
        assertEquals("Please Enter Feedback", desc.getError().toString());
        assertTrue(Backend.server.posts("FeedBack/PostFeedBack").isEmpty());
    }
}
