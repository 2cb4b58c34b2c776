package com.dornevo.NovoTraxBus.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.BuildConfig;
import com.dornevo.NovoTraxBus.Helper.FileUtil;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.SaveRadiusModelclass;
import com.dornevo.NovoTraxBus.databinding.ActivityFeedbackBinding;
import com.preference.PowerPreference;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feedback text with an optional screenshot, sent to FeedBack/PostFeedBack together with the app,
 * device, location and user fields.
 */
public class FeedbackActivity extends AppCompatActivity {
    ActivityFeedbackBinding binding;
    SimpleArcDialog mDialog;
    int IMAGE = 101;
    /**
     * The picked screenshot; null when none is attached.
     */
    Uri path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        showImage(null);

        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, IMAGE);
            }
        });

        binding.cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage(null);
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String descStr = binding.desc.getText().toString().trim();
                if (descStr.equals("")) {
                    binding.desc.requestFocus();
                    binding.desc.setError("Please Enter Feedback");
                    return;
                }
                postFeedBackApi(descStr);
            }
        });
    }

    /**
     * Shows the picked screenshot with its remove button, or clears it and hides the button when
     * uri is null.
     */
    private void showImage(Uri uri) {
        path = uri;
        if (uri == null) {
            binding.imageview.setImageDrawable(null);
            binding.cross.setVisibility(View.GONE);
        } else {
            binding.imageview.setImageURI(uri);
            binding.cross.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            showImage(data.getData());
        }
    }

    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private void postFeedBackApi(String descStr) {
        String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        String appVersion = BuildConfig.VERSION_NAME;

        // Location fields stay empty when no last known location can be had.
        String locationStr = "", lat = "", lng = "", alt = "";
        Location location = getLastLocation();
        if (location != null) {
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
            alt = String.valueOf(location.getAltitude());
            try {
                List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                    locationStr = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        String userName = (PowerPreference.getDefaultFile().getString("userfname") + " " + PowerPreference.getDefaultFile().getString("userlname")).trim();
        String userEmail = PowerPreference.getDefaultFile().getString("useremail");
        String timeNow = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());

        // The screenshot part is optional; Retrofit leaves out a null part.
        MultipartBody.Part body = null;
        if (path != null) {
            try {
                File file = FileUtil.from(this, path);
                body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<SaveRadiusModelclass> call = apiInterface.postFeedBack(PowerPreference.getDefaultFile().getString("token"),
                text(appName), text(appVersion), text("Android"), text(Build.VERSION.RELEASE), text(Build.MODEL),
                text(descStr), text(locationStr), text(lat), text(lng), text(alt),
                text(userName), text(userEmail), text(timeNow), body);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                SaveRadiusModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: postFeedBack status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                mDialog.hide();
                if (response.code() == 200 && modelclass != null) {
                    Toast.makeText(getApplicationContext(), "" + modelclass.message, Toast.LENGTH_SHORT).show();
                    if (modelclass.status != null && modelclass.status) {
                        finish();
                    }
                } else {
                    Toast.makeText(FeedbackActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                Log.d("TAG", "onFailure:postFeedBack " + t.getMessage());
                mDialog.hide();
            }
        });
    }

    /**
     * The newest last known location of the enabled providers, or null without a location
     * permission or a fix.
     */
    private Location getLastLocation() {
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
