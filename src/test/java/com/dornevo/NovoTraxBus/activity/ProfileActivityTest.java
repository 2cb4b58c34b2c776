/*
 * Runs ProfileActivity against the local backend as the parent. It loads the profile into the
 * form, edits names, mobile, gender and photo, and saves through LoginEDP/UpdateProfile. What the
 * server stores is read back both through a direct GetProfile call and by opening the screen
 * again. The photo is picked through the real ImagePickerActivity chain, with Robolectric passing
 * each activity result back by hand. Other tests cover saving gender "Other", a cancelled camera,
 * and refused empty fields.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.Helper.ImagePickerActivity;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

import server.BackendServer;

// Android's own BitmapFactory (the profile screen decodes a missing cached picture as null).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        ServerCalls.logIn("parent@example.com", "Secret123");
        // As HomeActivity keeps it from GetProfile.
        PowerPreference.getDefaultFile().putString("usermobile", "+1(555)123-4567");
    }

    private static ProfileActivity open() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        // A non-empty first name is the sign that GetProfile has answered and the form is filled.
        Backend.waitFor(() -> text(activity, R.id.firstNameEt).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a 40x30 gallery picture through ImagePickerActivity, as the profile screen asks it to. */
    private static void pickGalleryPhoto(ProfileActivity profile) {
        // The permission is granted up front so the gallery choice goes straight to the picker.
        // Row 1 of the chooser dialog is the gallery, and row 0 is the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.changeProfileImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent toPicker = shadowOf(profile).getNextStartedActivityForResult().intent;

        // A 40x30 JPEG is registered as the content behind a MediaStore image URI, so the picker
        // can read it as a gallery pick.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picture = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "9");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        // The picker is built from the profile's own intent and starts its own activity for a
        // result. That activity is answered with RESULT_OK and the picture URI, and the picker's
        // result is then handed back to the profile screen.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().get();
        ShadowActivity shadowPicker = shadowOf(picker);
        shadowPicker.receiveResult(shadowPicker.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(profile).receiveResult(toPicker, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
    }

    @Test
    public void editedProfileWithGalleryPhotoIsSavedAndReadBack() throws Exception {
        ProfileActivity profile = open();
        assertEquals("parent@example.com", text(profile, R.id.emailid));
        assertEquals("Walker", text(profile, R.id.lastNameEt));
        assertEquals("+1(555)123-4567", text(profile, R.id.mobileNumberEt));

        ((EditText) profile.findViewById(R.id.firstNameEt)).setText("Alicia");
        ((EditText) profile.findViewById(R.id.mobileNumberEt)).setText("5559876543");
        MaterialSpinner gender = profile.findViewById(R.id.spinnerGender);
        // The seeded "Female", read back from the server; the list leaves it out: its second row is "Male".
        assertEquals(2, gender.getSelectedIndex());
        gender.getListView().performItemClick(null, 1, 1);
        pickGalleryPhoto(profile);
        profile.findViewById(R.id.SendUpdateProfile).performClick();
        Backend.waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));

        BackendServer.Post post = Backend.server.posts("LoginEDP/UpdateProfile").get(0);
        // The first save carries the photo as one file part named ProfilePhoto.
        assertEquals("ProfilePhoto", post.files.get(0).field);
        // The app posts the fields encrypted; the server keeps them as typed, for every reader.
        JsonObject stored = ServerCalls.get("LoginEDP/GetProfile", PowerPreference.getDefaultFile().getString("token")).getAsJsonObject("record");
        assertEquals("Alicia", stored.get("firstName").getAsString());
        assertEquals("Walker", stored.get("lastName").getAsString());
        assertEquals("5559876543", stored.get("mobile").getAsString());
        // The stored image URL changes to the uploaded file once the reply is handled.
        Backend.waitFor(() -> PowerPreference.getDefaultFile().getString("userimage").contains("/files/profile-"));
        Bitmap photo = BitmapFactory.decodeStream(new URL(PowerPreference.getDefaultFile().getString("userimage")).openStream());
        // The 40x30 picture comes back 30 by 30.
        assertEquals(30, photo.getWidth());
        assertEquals(30, photo.getHeight());
        ProfileActivity again = open();
        assertEquals("Alicia", text(again, R.id.firstNameEt));
        assertEquals("5559876543", text(again, R.id.mobileNumberEt));
        // The stored gender comes back in the form ProfileActivity reads.
        assertEquals(1, ((MaterialSpinner) again.findViewById(R.id.spinnerGender)).getSelectedIndex());

        // Saved again keeping the stored photo: its http URL can't be read, so the post goes without it.
        assertEquals(PowerPreference.getDefaultFile().getString("userimage"), again.path.toString());
        ((EditText) again.findViewById(R.id.firstNameEt)).setText("Beatrix");
        // The toast is reset so the wait below sees this save's toast, not the first one.
        ShadowToast.reset();
        again.findViewById(R.id.SendUpdateProfile).performClick();
        Backend.waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        // The second post carries no file parts.
        assertTrue(Backend.server.posts("LoginEDP/UpdateProfile").get(1).files.isEmpty());
        stored = ServerCalls.get("LoginEDP/GetProfile", PowerPreference.getDefaultFile().getString("token")).getAsJsonObject("record");
        assertEquals("Beatrix", stored.get("firstName").getAsString());
    }

    @Test
    public void savedGenderOtherIsShownAgain() {
        ProfileActivity profile = open();
        // With the seeded "Female" shown, the list's third row is "Other".
        ((MaterialSpinner) profile.findViewById(R.id.spinnerGender)).getListView().performItemClick(null, 2, 2);
        profile.findViewById(R.id.SendUpdateProfile).performClick();
        Backend.waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        // Index 3 is Other, read back on a freshly opened screen.
        assertEquals(3, ((MaterialSpinner) open().findViewById(R.id.spinnerGender)).getSelectedIndex());
    }

    @Test
    public void cancelledCameraKeepsThePhotoPath() throws Exception {
        // FileProvider keeps the roots of the first test's folders; each test here has new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ProfileActivity profile = open();
        Uri before = profile.path;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        profile.findViewById(R.id.changeProfileImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, profile.path);
    }

    @Test
    public void emptyFieldsAndNoGenderAreRefused() {
        ProfileActivity profile = open();
        int[] fields = {R.id.firstNameEt, R.id.lastNameEt, R.id.mobileNumberEt};
        String[] errors = {"First Name Can't be empty", "Last Name Can't be empty", "Mobile Number Can't be empty"};
        // Each field is emptied in turn with the others filled, its error text is checked, and its
        // text is put back before the next field.
        for (int i = 0; i < fields.length; i++) {
            EditText field = profile.findViewById(fields[i]);
            String kept = field.getText().toString();
            field.setText("");
            profile.findViewById(R.id.SendUpdateProfile).performClick();
            assertEquals(errors[i], field.getError().toString());
            field.setText(kept);
        }
        // "Select Gender", the first row while the seeded "Female" is shown.
        ((MaterialSpinner) profile.findViewById(R.id.spinnerGender)).getListView().performItemClick(null, 0, 0);
        profile.findViewById(R.id.SendUpdateProfile).performClick();
        assertEquals("Please select Gender", ShadowToast.getTextOfLatestToast());
        // Nothing may be posted: every refusal above stops before any request is sent.
        assertTrue(Backend.server.posts("LoginEDP/UpdateProfile").isEmpty());
    }
}
