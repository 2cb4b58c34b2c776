/*
 * Tests the message screen BoloActivity in three modes chosen by the "value" extra: a BOLO alert
 * with a picked photo, an e-mail to a transporter chosen from a spinner, and a message to the
 * stored driver. Setup logs in, grants location and storage permissions and simulates a GPS fix.
 * The latitude and longitude posted to the backend can therefore be compared with the fix's
 * values. A stub media provider, Gallery, answers the picture query, so a picked content URI
 * resolves to a real temp file whose name and size reach the upload. The send helper waits for a
 * new toast as the screen's answer, and Backend.server.posts then shows the fields and files the
 * server received.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BoloActivityTest {
    /** The phone's media store, holding one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Must be set before any query, since query reads the path from it on every call.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever URI, projection or selection is asked for, this returns one row with only
            // the DATA column holding the temp file's path, so any media URI resolves to that
            // file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Backend.start();
        ServerCalls.logIn("parent@example.com", "Secret123");
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front lets adding a photo and sending go on without permission
        // prompts; one test denies the storage permissions again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // simulateLocation hands this fix to the GPS provider; its 39.7817 and -89.6501 are the
        // coordinates the tests expect in the posted fields.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.7817);
        fix.setLongitude(-89.6501);
        fix.setAltitude(180);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
    }

    /**
     * The "value" extra picks the mode: "BOLO", "Send Email" or "Messaging".
     */
    private static BoloActivity open(String value) {
        return Robolectric.buildActivity(BoloActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BoloActivity.class).putExtra("value", value)).setup().get();
    }

    /** Types the text, sends it and returns the message then shown. */
    private static String send(BoloActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.desc)).setText(text);
        // The latest toast text is kept and later compared by reference, so the wait ends when the
        // latest toast's text object changes.
        CharSequence before = ShadowToast.getTextOfLatestToast();
        activity.findViewById(R.id.send).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != before);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void boloSendsTextPhotoAndLocation() throws Exception {
        // A four-byte temp file; its name and the size 4 are asserted on the upload.
        Gallery.picture = File.createTempFile("van", ".jpg");
        Files.write(Gallery.picture.toPath(), new byte[]{1, 2, 3, 4});
        // Registering under MediaStore.AUTHORITY routes media-store queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        BoloActivity activity = open("BOLO");
        // Add opens a chooser dialog, and clicking item position 1 starts a picker for a result.
        activity.findViewById(R.id.add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The picker's result is a media URI with id 7, which Gallery resolves to the temp file
        // whatever the id.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));

        assertEquals("BOLO alert sent", send(activity, "Blue van parked at the stop"));
        // The first post to the BOLO endpoint carries the text, the fix's coordinates as strings
        // and the picked file.
        BackendServer.Post post = Backend.server.posts("Message/PostSendMsgBOLO").get(0);
        assertEquals("Blue van parked at the stop", post.fields.get("msgText"));
        assertEquals("39.7817", post.fields.get("ToLatitude"));
        assertEquals("-89.6501", post.fields.get("ToLongitude"));
        assertEquals(Gallery.picture.getName(), post.files.get(0).fileName);
        assertEquals(4, post.files.get(0).size);
    }

    @Test
    public void emailGoesToTheChosenTransporterOfTheCampus() {
        BoloActivity activity = open("Send Email");
        Spinner spinner = activity.findViewById(R.id.spinnerstudent);
        // The recipient list loads asynchronously; the spinner has an adapter only once it has
        // arrived.
        Backend.waitFor(() -> spinner.getAdapter() != null);
        // Three entries are shown, and position 1 is the transporter with id 202, Sara Diaz.
        assertEquals(3, spinner.getAdapter().getCount());
        spinner.setSelection(1);
        // Lets the main looper run so the spinner's selection callback fires before sending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("E-mail sent to Sara Diaz", send(activity, "Please call me"));
        BackendServer.Post post = Backend.server.posts("Message/PostSendEmail").get(0);
        // The e-mail form posts the coordinates as Lat and Long, while the BOLO form uses
        // ToLatitude and ToLongitude.
        assertEquals("202", post.fields.get("ReceiverTransporterID"));
        assertEquals("39.7817", post.fields.get("Lat"));
        assertEquals("-89.6501", post.fields.get("Long"));
    }

    @Test
    public void emailWithoutTheRecipientListAsksForARecipient() {
        // With a bad token the recipient list fails to load and shows this toast; logging in again
        // restores the session, but with no list loaded the send is refused with a request to
        // choose a recipient.
        PowerPreference.getDefaultFile().putString("token", "expired");
        BoloActivity activity = open("Send Email");
        Backend.waitFor(() -> "Couldn't Work.. Please try again".equals(ShadowToast.getTextOfLatestToast()));
        ServerCalls.logIn("parent@example.com", "Secret123");
        assertEquals("Please choose a recipient", send(activity, "Please call me"));
    }

    @Test
    public void addAsksAgainForStoragePermissionOnceDenied() {
        Application app = RuntimeEnvironment.getApplication();
        // Denied permissions with a rationale to show make a tap on add request them again, with
        // request code 785.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        BoloActivity activity = open("BOLO");
        activity.findViewById(R.id.add).performClick();
        assertEquals(785, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void messageGoesToTheStoredDriver() {
        // Messaging mode sends to the stored driverTransporterID; here 201 is the driver Mike
        // Brown.
        PowerPreference.getDefaultFile().putString("driverTransporterID", "201");
        assertEquals("Message sent to Mike Brown", send(open("Messaging"), "Running late today"));
        BackendServer.Post post = Backend.server.posts("Message/PostSendMsg").get(0);
        assertEquals("Running late today", post.fields.get("msgText"));
        assertEquals("39.7817", post.fields.get("Lat"));
        assertEquals("-89.6501", post.fields.get("Long"));
    }

    @Test
    public void emptyTextIsRefusedAndTheServersErrorShown() {
        BoloActivity activity = open("Messaging");
        // Whitespace-only text counts as empty and is refused with a toast.
        assertEquals("Please Enter Descripton", send(activity, "   "));
        // This test stores no driverTransporterID, the server answers "Driver not found", and no
        // post to Message/PostSendMsg is recorded.
        assertEquals("Driver not found", send(activity, "Running late today"));
        assertTrue(Backend.server.posts("Message/PostSendMsg").isEmpty());
    }
}
