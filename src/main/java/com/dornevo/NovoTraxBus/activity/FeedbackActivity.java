/*
 * Collects feedback text and sends it as a multipart request, together with the optional picture
 * held by PictureMessageActivity and fields about the app, device, location and user. The send
 * click checks for non-empty text and only then calls postFeedBackApi. That method gathers every
 * field, shows the progress dialog and enqueues the request. The response goes to the inherited
 * showAnswer, while a network failure only hides the dialog.
 */
package com.dornevo.NovoTraxBus.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dornevo.NovoTraxBus.BuildConfig;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.SaveRadiusModelclass;
import com.dornevo.NovoTraxBus.databinding.ActivityFeedbackBinding;
import com.preference.PowerPreference;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feedback text with an optional screenshot, sent to FeedBack/PostFeedBack together with the app,
 * device, location and user fields.
 */
public class FeedbackActivity extends PictureMessageActivity {
    /**
     * Assigned once in onCreate, before any listener that reads it can fire.
     */
    ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hands the image view and its add, cross and cancel controls to PictureMessageActivity;
        // the picture part sent later comes from that class through picturePart, so this call must
        // follow setContentView.
        setUpScreen(binding.imageview, binding.add, binding.cross, binding.cancel);

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means text made only of spaces counts as empty and is refused
                // with the field error.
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
     * Wraps one form value as a plain-text part; null becomes an empty part, so each field is
     * present in the request even when unknown, e.g. a missing stored email is sent as an empty
     * value.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private void postFeedBackApi(String descStr) {
        // The label the package manager shows for the app, not its package name.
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
                // Asks for at most one address; a geocoder error is only logged and leaves
                // locationStr empty while lat, lng and alt are still sent.
                List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                    locationStr = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // The trim drops the joining space when one name is empty, e.g. "Ann" and "" give "Ann".
        String userName = (PowerPreference.getDefaultFile().getString("userfname") + " " + PowerPreference.getDefaultFile().getString("userlname")).trim();
        String userEmail = PowerPreference.getDefaultFile().getString("useremail");
        // Local device time with no zone offset; Locale.US keeps the digits and separators fixed
        // whatever the device language.
        String timeNow = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());

        // The dialog stays up until onResponse passes the answer to showAnswer or onFailure hides
        // it.
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The token is read from preferences at each send; the argument order must match the
        // parameters of ApiInterface.postFeedBack.
        Call<SaveRadiusModelclass> call = apiInterface.postFeedBack(PowerPreference.getDefaultFile().getString("token"),
                text(appName), text(appVersion), text("Android"), text(Build.VERSION.RELEASE), text(Build.MODEL),
                text(descStr), text(locationStr), text(lat), text(lng), text(alt),
                text(userName), text(userEmail), text(timeNow), picturePart());
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                SaveRadiusModelclass modelclass = response.body();
                // With no parsed body the message and status are passed as null, and showAnswer
                // still receives the raw response.
                showAnswer(response, modelclass == null ? null : modelclass.message, modelclass == null ? null : modelclass.status);
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                mDialog.hide();
            }
        });
    }
}
