/*
 * Covers the screen that sends a help message for one category. setUp logs in and builds the
 * activity with the category title under "value" and its id as a string under "int", as
 * HelpActivity passes them. One test checks the blank-message error, attaches a picture through
 * the content picker and inspects the recorded multipart post. The other stores a token the server
 * rejects and checks that the screen stays open with nothing recorded.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.R;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HelpDescriptionActivityTest {
    private HelpDescriptionActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        ServerCalls.logIn("parent@example.com", "Secret123");
        // As HelpActivity starts it for a category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpDescriptionActivity.class)
                .putExtra("value", "Lost item on the bus").putExtra("int", "4");
        activity = Robolectric.buildActivity(HelpDescriptionActivity.class, intent).setup().get();
    }

    private void send(String message) {
        ((EditText) activity.findViewById(R.id.desc)).setText(message);
        activity.findViewById(R.id.send).performClick();
    }

    @Test
    public void sendsTheMessageWithAPicture() throws Exception {
        // The heading is filled from the "value" extra given in setUp.
        assertEquals("Lost item on the bus", ((TextView) activity.findViewById(R.id.descriptionTV)).getText().toString());

        // An empty message is refused on the screen.
        send("  ");
        assertEquals("Please Enter Message", ((EditText) activity.findViewById(R.id.desc)).getError().toString());

        // The gallery hands back a content uri of a picture.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a real 4x4 PNG so the attachment is a decodable image; its byte count is
        // compared with the uploaded file size at the end.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picture = Uri.parse("content://com.example.gallery/images/backpack.png");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        activity.findViewById(R.id.add).performClick();
        // The add tap starts an ACTION_GET_CONTENT picker. Replying RESULT_OK with the registered
        // uri completes the pick as a gallery app would.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The cross becoming visible shows the picture is now held as an attachment.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cross).getVisibility());

        send("Blue backpack left on seat 4");
        // The activity finishes only after the server accepts the message, so waiting on
        // isFinishing orders the checks after the post.
        Backend.waitFor(activity::isFinishing);
        assertEquals("Your message has been sent to the school", ShadowToast.getTextOfLatestToast());
        BackendServer.Post post = Backend.server.posts("EDP/PostSendHelp").get(0);
        assertEquals("Blue backpack left on seat 4", post.fields.get("msgText"));
        // HelpCategoryID echoes the "4" from the "int" extra, and the file name is the last path
        // segment of the picked uri.
        assertEquals("4", post.fields.get("HelpCategoryID"));
        assertEquals("backpack.png", post.files.get(0).fileName);
        assertEquals(png.size(), post.files.get(0).size);
    }

    @Test
    public void serverRefusalKeepsTheScreen() {
        // Overwrites the token from the log-in with one the server refuses.
        PowerPreference.getDefaultFile().putString("token", "expired");
        send("Bus is late again");
        // The refusal arrives asynchronously, so this waits for any toast before checking its
        // text.
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Couldn't Work.. Please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(Backend.server.posts("EDP/PostSendHelp").isEmpty());
    }
}
