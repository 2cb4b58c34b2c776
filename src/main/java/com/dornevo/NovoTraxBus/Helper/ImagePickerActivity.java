/*
 * Runs as a short-lived screen that opens the system gallery as soon as it is created, and
 * finishes once the gallery answers. onCreate reads the intent extras into fields and
 * chooseImageFromGallery launches the pick. onActivityResult then routes to setResultOk or
 * setResultCancelled, and both of those call finish(). The static showImagePickerOptions dialog
 * stands apart: it only tells a listener which of two choices was tapped and starts nothing
 * itself.
 */
package com.dornevo.NovoTraxBus.Helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.NovoTraxBus.databinding.ActivityImagePickerBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image from the gallery ("image_picker_option" 1) and hands its Uri back in the "path"
 * extra with RESULT_OK. With "lock_aspect_ratio" the picture is first cut to the centre part of
 * aspect_ratio_x : aspect_ratio_Y.
 */
public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Serves both as the accepted image_picker_option value and as the request code of the gallery
     * pick, so onActivityResult can match the reply to the request.
     */
    public static final int REQUEST_GALLERY_IMAGE = 1;

    ActivityImagePickerBinding binding;
    private boolean lockAspectRatio;
    /**
     * Each defaults to 1 when its extra is missing, which gives a square crop.
     */
    private int aspectRatioX, aspectRatioY;

    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    public static void showImagePickerOptions(Context context, final PickerOptionListener listener) {
        String[] options = {"Take a picture", "Choose from gallery"};
        new AlertDialog.Builder(context)
                .setTitle("Set profile image")
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            listener.onTakeCameraSelected();
                        } else {
                            listener.onChooseGallerySelected();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false);
        aspectRatioX = intent.getIntExtra("aspect_ratio_x", 1);
        aspectRatioY = intent.getIntExtra("aspect_ratio_Y", 1);

        // Any other value, including the -1 default when the extra is absent, finishes at once
        // with RESULT_CANCELED and shows nothing.
        int option = intent.getIntExtra("image_picker_option", -1);
        if (option == REQUEST_GALLERY_IMAGE) {
            chooseImageFromGallery();
        } else {
            setResultCancelled();
        }
    }

    private void chooseImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the gallery, is passed
        // on to this screen's caller as RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            setResultCancelled();
            return;
        }
        if (requestCode == REQUEST_GALLERY_IMAGE && data != null && data.getData() != null) {
            setResultOk(data.getData());
        } else {
            setResultCancelled();
        }
    }

    private void setResultOk(Uri uri) {
        if (lockAspectRatio) {
            uri = cropToAspectRatio(uri);
        }
        Intent intent = new Intent();
        intent.putExtra("path", uri);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setResultCancelled() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Writes the centre part of the image with the requested ratio to a cache file and returns its
     * Uri. An image that can't be read is returned as it came.
     */
    private Uri cropToAspectRatio(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
            if (bitmap == null) {
                return uri;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Widest crop of the ratio that fits, e.g. 4000x3000 at 1:1 gives 3000x3000.
            int cropWidth = width;
            // For a tall image the width-based height can overflow the picture. At 16:9, 3000x4000
            // gives 3000*9/16 = 1687 (integer division), which fits, so the crop is 3000x1687. At
            // 1:2 the same image gives 6000 > 4000, so the crop becomes 4000 tall and 4000*1/2 =
            // 2000 wide.
            int cropHeight = width * aspectRatioY / aspectRatioX;
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = height * aspectRatioX / aspectRatioY;
            }
            // The offsets centre the crop; for the 4000x3000 square case, (4000-3000)/2 = 500
            // pixels are skipped on the left and none at the top.
            Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            File dir = new File(getCacheDir(), "picker");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            // Every crop is written as JPEG at quality 100 whatever the source format was, and
            // Uri.fromFile gives a file: uri rather than a content: one.
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return Uri.fromFile(file);
        } catch (IOException e) {
            Log.e("TAG", "cropToAspectRatio: " + e.getMessage());
            return uri;
        }
    }
}
