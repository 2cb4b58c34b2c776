/*
 * Runs a two-step password reset over the app's API. The reset button validates the trimmed email
 * and calls sendEmail. On a 200 response with a true status, sendEmail hides the email layout,
 * shows the PIN and password layout and clears the PIN. The submit button then validates the PIN
 * and both passwords and calls passwordReset, which sends them with the email remembered in
 * MailStr. One non-cancellable arc dialog is shown before each request and hidden in its
 * callbacks, and a successful reset ends at LoginActivity.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.SaveRadiusModelclass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {
    LinearLayout linear_layout1, linear_layout2;
    EditText emailEt;
    Button resetBtn, submitBtn, ResendOTP;
    /**
     * Email captured by the reset button; the resend button and passwordReset both reuse it, so it
     * stays null until the reset button has passed validation once.
     */
    String MailStr;
    PinView firstPinView;

    EditText passwordEt, password2Et;
    /**
     * Progress spinner shared by both requests; it is made non-cancellable so neither a back press
     * nor a touch outside closes it while a call is pending.
     */
    SimpleArcDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        linear_layout1 = findViewById(R.id.linear_layout1);
        linear_layout2 = findViewById(R.id.linear_layout2);
        emailEt = findViewById(R.id.emailEt);
        resetBtn = findViewById(R.id.resetBtn);
        firstPinView = findViewById(R.id.firstPinView);
        passwordEt = findViewById(R.id.passwordEt);
        password2Et = findViewById(R.id.password2Et);
        submitBtn = findViewById(R.id.submitBtn);
        ResendOTP = findViewById(R.id.ResendOTP);

        mDialog = new SimpleArcDialog(ForgotPasswordActivity.this);
        mDialog.setConfiguration(new ArcConfiguration(ForgotPasswordActivity.this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks below run in order and stop at the first failure, so only one error
                // shows at a time; a length below 6 is rejected, e.g. "abc12" (5 chars) fails
                // while "abc123" (6 chars) passes.
                String pinStr = firstPinView.getText().toString();
                String passwordStr = passwordEt.getText().toString();
                String password2Str = password2Et.getText().toString();
                if (pinStr.equals("")) {
                    Toast.makeText(ForgotPasswordActivity.this, "Please Enter pin", Toast.LENGTH_SHORT).show();
                    return;
                } else if (passwordStr.equals("")) {
                    passwordEt.setError("Enter Password");
                    return;
                } else if (passwordStr.length() < 6) {
                    passwordEt.setError("Password Length should be greater Then 6 Digit");
                    return;
                } else if (password2Str.equals("")) {
                    password2Et.setError("Enter Password");
                    return;
                } else if (password2Str.length() < 6) {
                    password2Et.setError("Password Length should be greater Then 6 Digit");
                    return;
                } else if (!password2Str.equals(passwordStr)) {
                    Toast.makeText(ForgotPasswordActivity.this, "both Passwords Should be Same", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    passwordReset(pinStr, passwordStr);
                }
            }
        });
        ResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resends to the address last captured by the reset button rather than rereading
                // the email field, so edits made to that field afterwards are not used.
                sendEmail(MailStr);
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MailStr = emailEt.getText().toString().trim();
                if (MailStr.equals("")) {
                    emailEt.setError("Enter Email Address");
                    return;
                } else if (!isValidEmail(MailStr)) {
                    emailEt.setError("Enter Valid Email Address");
                    return;
                } else {
                    sendEmail(MailStr);
                }
            }
        });


    }

    private void passwordReset(String pinStr, String passwordStr) {
        JsonObject requestbody = new JsonObject();
        // The same app_ID and email as the earlier sendEmail request accompany the OTP and the new
        // password.
        requestbody.addProperty("app_ID", 5);
        requestbody.addProperty("email", MailStr);
        requestbody.addProperty("passwordResetOTP", pinStr);
        requestbody.addProperty("newCredential", passwordStr);
        // The request body holds the OTP and the new password, so it is not logged
        Log.d("TAG", "passwordReset: " + MailStr);
        // The spinner shown here is hidden in both callbacks, before any result dialog opens.
        mDialog.show();
        ApiInterface userClient = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<SaveRadiusModelclass> call = userClient.passwordReset(requestbody);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                final SaveRadiusModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: s status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                mDialog.hide();
                // Only a 200 response shows a dialog; any other code just hides the spinner with
                // no message. Within a 200, the body's status flag picks the success dialog or the
                // error dialog, and both show the server's message.
                if (response.code() == 200) {
                    if (modelclass.status) {
                        new AlertDialog.Builder(ForgotPasswordActivity.this)
                                .setTitle("Password Updated")
                                .setMessage(modelclass.message)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent mainIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                        // CLEAR_TOP brings an existing LoginActivity in the back
                                        // stack to the front and removes the activities above it,
                                        // including this one.
                                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(mainIntent);
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    } else {
                        new AlertDialog.Builder(ForgotPasswordActivity.this)
                                .setTitle("Error")
                                .setMessage(modelclass.message)
                                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }

                }
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                // Network errors dismiss the dialog and say so; the user can submit again.
                mDialog.hide();
                Toast.makeText(ForgotPasswordActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();

            }
        });

    }

    private void sendEmail(String mailStr) {
        JsonObject requestbody = new JsonObject();
        requestbody.addProperty("app_ID", 5);
        requestbody.addProperty("email", mailStr);
        Log.d("TAG", "sendEmail: " + requestbody.toString());
        mDialog.show();
        ApiInterface userClient = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<SaveRadiusModelclass> call = userClient.forgetPassword(requestbody);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                final SaveRadiusModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: s status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());

                // On a 200 response the server message is toasted whether or not status is true,
                // but only a true status switches to the PIN layout; the spinner is hidden
                // afterwards for every response code.
                if (response.code() == 200 ) {
                    if (response.body().status) {
                        linear_layout1.setVisibility(View.GONE);
                        linear_layout2.setVisibility(View.VISIBLE);
                        // Clearing the PIN means that after a resend, which comes back through
                        // here, the PIN entry starts empty.
                        firstPinView.setText("");
                    }
                    Toast.makeText(ForgotPasswordActivity.this, "" + modelclass.message, Toast.LENGTH_SHORT).show();
                }
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                mDialog.hide();
                Toast.makeText(ForgotPasswordActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * TextUtils.isEmpty handles null and empty input before the pattern runs, and matches()
     * requires the whole string, not just a part of it, to fit the email pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }
}
