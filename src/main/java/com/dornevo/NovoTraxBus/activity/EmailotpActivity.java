/*
 * Keeps the sign-up details from the intent in fields for the life of the screen and sends them
 * with every code tried, while a resend sends only the e-mail. Both calls use Retrofit's enqueue,
 * show the same progress dialog first, and hide it in both onResponse and onFailure. As a result,
 * the dialog stays up for exactly as long as a request is out.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.RegisterModelclass;
import com.dornevo.NovoTraxBus.Retrofit.SaveRadiusModelclass;
import com.dornevo.NovoTraxBus.databinding.ActivityEmailotpBinding;
import com.preference.PowerPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step of sign-up. The code e-mailed by EDP/Register is posted to EDP/Verification together
 * with the account details SignupActivity passed in the intent; a verified account goes on to
 * LoginActivity, where it logs in with the password it chose.
 */
public class EmailotpActivity extends AppCompatActivity {
    ActivityEmailotpBinding binding;
    /**
     * Cancel and touch-outside are both turned off, so the user can't dismiss the dialog; only the
     * end of a request closes it.
     */
    SimpleArcDialog mDialog;
    String email, name, nameLast, password, gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmailotpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        name = intent.getStringExtra("name");
        nameLast = intent.getStringExtra("nameLast");
        password = intent.getStringExtra("password");
        gender = intent.getStringExtra("gender");

        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pinStr = binding.firstPinView.getText().toString();
                // Only an empty field is refused here; the code's length and digits are left for
                // the server to judge.
                if (pinStr.equals("")) {
                    Toast.makeText(EmailotpActivity.this, "Please Enter pin", Toast.LENGTH_SHORT).show();
                    return;
                }
                verificationApi(pinStr);
            }
        });

        binding.ResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOtp();
            }
        });
    }

    private void verificationApi(String pinStr) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_ID", 5);
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("verificationCode", pinStr);
        jsonObject.addProperty("firstName", name);
        jsonObject.addProperty("lastName", nameLast);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("gender", gender);

        // The body holds the password, so only the e-mail is logged.
        Log.d("TAG", "verificationApi: " + email);
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The token kept in the default preference file goes with each request, here and in
        // resendOtp.
        Call<SaveRadiusModelclass> call = apiInterface.verification(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                SaveRadiusModelclass modelclass = response.body();
                // Gson turns a null body into the text "null", so this log line also works for
                // replies without a body.
                Log.d("TAG", "onResponse: verification status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                mDialog.hide();
                // A non-200 code or a missing body shows "Server Error". A 200 with a false status
                // shows the server's message and clears the pin for another try.
                if (response.code() == 200 && modelclass != null) {
                    Toast.makeText(getApplicationContext(), "" + modelclass.message, Toast.LENGTH_SHORT).show();
                    // status is a Boolean object, so it is checked for null before it is unboxed.
                    if (modelclass.status != null && modelclass.status) {
                        Intent mainIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        // Clears the sign-up screens above the login screen.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                        // This screen is finished as well, so Back from the login screen does not
                        // return to the code entry.
                        finish();
                    } else {
                        binding.firstPinView.setText("");
                    }
                } else {
                    Toast.makeText(EmailotpActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                // A network failure only hides the dialog; no message is shown and the typed code
                // stays for another try.
                mDialog.hide();
            }
        });
    }

    /**
     * Asks for a new code the way SignupActivity asks for the first one.
     */
    private void resendOtp() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_ID", 5);
        jsonObject.addProperty("email", email);
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // Posting the e-mail to register again is what asks for a new code, using the same token
        // and app_ID as the verification call.
        Call<RegisterModelclass> call = apiInterface.register(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        call.enqueue(new Callback<RegisterModelclass>() {
            @Override
            public void onResponse(Call<RegisterModelclass> call, Response<RegisterModelclass> response) {
                RegisterModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: register status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                mDialog.hide();
                if (response.code() == 200 && modelclass != null) {
                    // A successful resend clears the old code. The server's message shows for
                    // either status, but a non-200 reply or a missing body shows nothing at all.
                    if (modelclass.status != null && modelclass.status) {
                        binding.firstPinView.setText("");
                    }
                    Toast.makeText(getApplicationContext(), "" + modelclass.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterModelclass> call, Throwable t) {
                mDialog.hide();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here stops it from outliving the activity when a request is still
        // out as the screen closes.
        if (mDialog != null)
            mDialog.dismiss();
    }
}
