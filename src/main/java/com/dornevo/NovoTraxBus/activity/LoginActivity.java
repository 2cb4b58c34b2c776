/*
 * Checks the entered user name, password and terms box, then posts them as JSON to the login
 * endpoint while a progress dialog blocks the screen. A successful answer stores the token, a
 * logged-in flag and the CalAmp credentials in PowerPreference's default file. It then opens Home
 * if the intro was already skipped, else Intro, and finishes this screen. The other links open
 * password reset, sign-up, and the terms page in WebViewActivity.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.LoginModelclass;
import com.dornevo.NovoTraxBus.databinding.ActivityLoginBinding;
import com.preference.PowerPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * User name and password login. On success the session is stored and the user goes on to Intro or
 * Home, as SplashActivity routes a logged-in user.
 */
public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    /**
     * Created in onCreate before any click can reach loginApi, which shows and hides it; onDestroy
     * dismisses it so its window does not outlive the activity.
     */
    SimpleArcDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        // Neither a touch outside nor Back closes the dialog, so it stays until the request
        // answers or fails.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = binding.username.getText().toString().trim();
                // The password is not trimmed, so leading or trailing spaces are kept as part of
                // it; only a fully empty one is refused.
                String password = binding.password.getText().toString();
                // Checks run in order and stop at the first failure; no request is made until
                // all pass.
                if (userName.equals("")) {
                    binding.username.requestFocus();
                    binding.username.setError("Please Enter User Name");
                    return;
                }
                if (password.equals("")) {
                    binding.password.requestFocus();
                    binding.password.setError("Please Enter Password");
                    return;
                }
                // The terms box is checked last, so an empty field is reported before the
                // unchecked box.
                if (!binding.tncCb.isChecked()) {
                    Toast.makeText(LoginActivity.this, "Please Accept terms and conditions", Toast.LENGTH_SHORT).show();
                    return;
                }
                loginApi(userName, password);
            }
        });

        binding.forgotPassTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
            }
        });

        binding.signuptxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SignupActivity.class));
            }
        });

        binding.tncpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title and address travel as the title and link extras, both taken from
                // string resources.
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.terms_of_service));
                intent.putExtra("link", getString(R.string.term_and_condition_link));
                startActivity(intent);
            }
        });
    }

    private void loginApi(String userName, String password) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userName", userName);
        jsonObject.addProperty("password", password);
        // appID goes as a JSON number, not a string.
        jsonObject.addProperty("appID", 5);

        mDialog.show();
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The object is sent as the request body as built, e.g.
        // {"userName":"a","password":"b","appID":5}.
        Call<LoginModelclass> call = apiService.getuserLogin(jsonObject);
        call.enqueue(new Callback<LoginModelclass>() {
            @Override
            public void onResponse(Call<LoginModelclass> call, Response<LoginModelclass> response) {
                LoginModelclass loginModelclass = response.body();
                // Only the status code and status flag are logged, never the entered fields.
                Log.d("TAG", "onResponse: LoginModelclass code-" + response.code() + " status-" + (loginModelclass == null ? null : loginModelclass.status));
                mDialog.hide();
                // A 200 with a parsed body is needed before the status flag is read; any other
                // code, or a body that came back null, falls to the generic server error.
                if (response.code() == 200 && loginModelclass != null) {
                    // status is a Boolean that may be null; null, false, or a missing record all
                    // count as a refusal.
                    if (loginModelclass.status != null && loginModelclass.status && loginModelclass.record != null) {
                        // record carries the session token.
                        PowerPreference.getDefaultFile().putString("token", loginModelclass.record.toString());
                        PowerPreference.getDefaultFile().setBoolean("islogin", true);
                        // MapsActivity logs in to CalAmp with these two.
                        PowerPreference.getDefaultFile().putString("calAmpUserName", loginModelclass.calAmpUserName == null ? "" : loginModelclass.calAmpUserName);
                        PowerPreference.getDefaultFile().putString("calAmpPassword", loginModelclass.calAmpPassword == null ? "" : loginModelclass.calAmpPassword);

                        // skipintro defaults to false here, so a user with no stored choice goes
                        // to IntroActivity first.
                        if (PowerPreference.getDefaultFile().getBoolean("skipintro", false)) {
                            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), IntroActivity.class));
                        }
                        // finish takes this screen off the back stack, so Back from Home or Intro
                        // does not return to the login form.
                        finish();
                    } else {
                        // A refused login stores nothing and shows the server's message.
                        Toast.makeText(LoginActivity.this, "" + loginModelclass.message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Covers any status other than 200, and a 200 whose body was null.
                    Toast.makeText(LoginActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginModelclass> call, Throwable t) {
                mDialog.hide();
                // Reached on a network or conversion failure; the fields keep their text for a
                // retry.
                Toast.makeText(LoginActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before the dialog was built.
        if (mDialog != null)
            mDialog.dismiss();
    }
}
