/*
 * Shows the help category chosen on the previous screen and sends a message for it, with the
 * optional picture from PictureMessageActivity, as multipart form parts. The category's text and
 * id arrive as intent extras and are read once in onCreate. The send click refuses an empty
 * message, and postSendHelpApi then builds the location, message and category parts, shows the
 * dialog and enqueues the request. The answer goes to showAnswer.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.PostSendHelpModelclass;
import com.dornevo.NovoTraxBus.databinding.ActivityHelpDescriptionBinding;
import com.preference.PowerPreference;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help message for the category HelpActivity passed ("value" its description, "int" its id as a
 * String), with an optional picture, sent to EDP/PostSendHelp.
 */
public class HelpDescriptionActivity extends PictureMessageActivity {
    ActivityHelpDescriptionBinding binding;
    /**
     * Both are read from the intent and are null when the extra is absent; the id is then sent as
     * an empty string.
     */
    String helpCategoryDesc, helpCategoryID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpDescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView, since it is handed the bound image view and controls.
        setUpScreen(binding.imageview, binding.add, binding.cross, binding.cancel);

        Intent intent = getIntent();
        helpCategoryDesc = intent.getStringExtra("value");
        helpCategoryID = intent.getStringExtra("int");
        binding.descriptionTV.setText(helpCategoryDesc);
        // The message goes with its category only; no student is chosen here.
        binding.spinnerLayout.setVisibility(View.GONE);

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText is checked for null before trimming, so a field with no text object
                // counts as empty rather than throwing.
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

    private void postSendHelpApi(String msgStr) {
        // Location fields are empty when no last known location can be had.
        String lat = "", lng = "", alt = "";
        // No address lookup is done here; only the raw coordinates go out, each empty when there
        // is no location.
        Location location = getLastLocation();
        if (location != null) {
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
            alt = String.valueOf(location.getAltitude());
        }
        // Part names are sent as written; with no location each of the three coordinate parts
        // still goes out, carrying an empty value.
        MultipartBody.Part latitude = MultipartBody.Part.createFormData("Lat", lat);
        MultipartBody.Part longitude = MultipartBody.Part.createFormData("Long", lng);
        MultipartBody.Part altitude = MultipartBody.Part.createFormData("Altitude", alt);
        MultipartBody.Part msgText = MultipartBody.Part.createFormData("msgText", msgStr);
        MultipartBody.Part categoryID = MultipartBody.Part.createFormData("HelpCategoryID", helpCategoryID == null ? "" : helpCategoryID);

        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The picture part comes first, ahead of the text parts, matching the parameter order of
        // postSendHelp.
        Call<PostSendHelpModelclass> call = apiInterface.postSendHelp(PowerPreference.getDefaultFile().getString("token"), picturePart(), latitude, longitude, altitude, msgText, categoryID);
        call.enqueue(new Callback<PostSendHelpModelclass>() {
            @Override
            public void onResponse(Call<PostSendHelpModelclass> call, Response<PostSendHelpModelclass> response) {
                PostSendHelpModelclass modelclass = response.body();
                // A missing body passes null message and status while showAnswer still gets the
                // response.
                showAnswer(response, modelclass == null ? null : modelclass.message, modelclass == null ? null : modelclass.status);
            }

            @Override
            public void onFailure(Call<PostSendHelpModelclass> call, Throwable t) {
                // A failure only hides the dialog; nothing clears the field, so the typed message
                // stays for another try.
                mDialog.hide();
            }
        });
    }
}
