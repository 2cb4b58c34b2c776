package com.dornevo.NovoTraxBus.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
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
import com.dornevo.NovoTraxBus.Helper.FileUtil;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.PostSendHelpModelclass;
import com.dornevo.NovoTraxBus.databinding.ActivityHelpDescriptionBinding;
import com.preference.PowerPreference;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help message for the category HelpActivity passed ("value" its description, "int" its id as a
 * String), with an optional picture, sent to EDP/PostSendHelp.
 */
public class HelpDescriptionActivity extends AppCompatActivity {
    ActivityHelpDescriptionBinding binding;
    SimpleArcDialog mDialog;
    String helpCategoryDesc, helpCategoryID;
    int IMAGE = 102;
    /**
     * The picked picture; null when none is attached.
     */
    Uri path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpDescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        Intent intent = getIntent();
        helpCategoryDesc = intent.getStringExtra("value");
        helpCategoryID = intent.getStringExtra("int");
        binding.descriptionTV.setText(helpCategoryDesc);
        // The message goes with its category only; no student is chosen here.
        binding.spinnerLayout.setVisibility(View.GONE);

        showImage(null);

        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(pickIntent, IMAGE);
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
                String msgStr = binding.desc.getText() == null ? "" : binding.desc.getText().toString().trim();
                if (msgStr.equals("")) {
                    binding.desc.requestFocus();
                    binding.desc.setError("Please Enter Message");
                    return;
                }
                postSendHelpApi(msgStr);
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

    private void postSendHelpApi(String msgStr) {
        // The picture part is optional; Retrofit leaves out a null part.
        MultipartBody.Part body = null;
        if (path != null) {
            try {
                File file = FileUtil.from(this, path);
                body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Location fields are empty when no last known location can be had.
        String lat = "", lng = "", alt = "";
        Location location = getLastLocation();
        if (location != null) {
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
            alt = String.valueOf(location.getAltitude());
        }
        MultipartBody.Part latitude = MultipartBody.Part.createFormData("Lat", lat);
        MultipartBody.Part longitude = MultipartBody.Part.createFormData("Long", lng);
        MultipartBody.Part altitude = MultipartBody.Part.createFormData("Altitude", alt);
        MultipartBody.Part msgText = MultipartBody.Part.createFormData("msgText", msgStr);
        MultipartBody.Part categoryID = MultipartBody.Part.createFormData("HelpCategoryID", helpCategoryID == null ? "" : helpCategoryID);

        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<PostSendHelpModelclass> call = apiInterface.postSendHelp(PowerPreference.getDefaultFile().getString("token"), body, latitude, longitude, altitude, msgText, categoryID);
        call.enqueue(new Callback<PostSendHelpModelclass>() {
            @Override
            public void onResponse(Call<PostSendHelpModelclass> call, Response<PostSendHelpModelclass> response) {
                PostSendHelpModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: postSendHelp status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                mDialog.hide();
                if (response.code() == 200 && modelclass != null) {
                    Toast.makeText(getApplicationContext(), "" + modelclass.message, Toast.LENGTH_SHORT).show();
                    if (modelclass.status != null && modelclass.status) {
                        finish();
                    }
                } else {
                    Toast.makeText(HelpDescriptionActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PostSendHelpModelclass> call, Throwable t) {
                Log.d("TAG", "onFailure:postSendHelp " + t.getMessage());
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
