package com.dornevo.NovoTraxBus.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Helper.FileUtil;
import com.dornevo.NovoTraxBus.R;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * What FeedbackActivity and HelpDescriptionActivity share: a text with an optional picture from
 * the gallery, sent with the last known location; the server's message is shown and the screen
 * closes once the server has taken it.
 */
public abstract class PictureMessageActivity extends AppCompatActivity {
    static final int IMAGE = 101;
    SimpleArcDialog mDialog;
    ImageView imageview;
    View cross;
    /**
     * The picked picture; null when none is attached.
     */
    Uri path;

    /**
     * Sets up the action bar, the progress dialog and the add, remove and cancel buttons.
     */
    void setUpScreen(ImageView imageview, View add, View cross, View cancel) {
        this.imageview = imageview;
        this.cross = cross;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        showImage(null);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, IMAGE);
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage(null);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows the picked picture with its remove button, or clears it and hides the button when
     * uri is null.
     */
    private void showImage(Uri uri) {
        path = uri;
        if (uri == null) {
            imageview.setImageDrawable(null);
            cross.setVisibility(View.GONE);
        } else {
            imageview.setImageURI(uri);
            cross.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            showImage(data.getData());
        }
    }

    /**
     * The picked picture as the "file" part, or null (Retrofit leaves out a null part).
     */
    MultipartBody.Part picturePart() {
        if (path != null) {
            try {
                File file = FileUtil.from(this, path);
                return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Shows the server's message (or a retry message when there is no answer to show) and closes
     * the screen when the server took the message.
     */
    void showAnswer(Response<?> response, String message, Boolean status) {
        Log.d("TAG", "onResponse: " + getLocalClassName() + " status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
        mDialog.hide();
        if (response.code() == 200 && response.body() != null) {
            Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
            if (status != null && status) {
                finish();
            }
        } else {
            Toast.makeText(this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The newest last known location of the enabled providers, or null without a location
     * permission or a fix.
     */
    Location getLastLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null)
            mDialog.dismiss();
    }
}
