/*
 * Changes the user's password through the server. The update button checks the three fields in
 * order and stops at the first failure; only when all checks pass does updatePasswordApi post the
 * old and new passwords with the stored token. A dialog built from the reply follows, and the
 * screen closes only when the status was true and the user confirms. A spinner covers the screen
 * from the request until either callback hides it.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.PostResetPasswordModelclass;
import com.preference.PowerPreference;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    EditText oldPassEt,newPassEt,repeatPassEt;
    Button updateBtn,cancel_button;
    /**
     * Modal spinner, non-cancellable, so only the callbacks remove it.
     */
    SimpleArcDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        ActionBar actionBar= getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        updateBtn = findViewById(R.id.updateBtn);
        oldPassEt = findViewById(R.id.oldPassEt);
        newPassEt = findViewById(R.id.newPassEt);
        repeatPassEt = findViewById(R.id.repeatPassEt);
        cancel_button = findViewById(R.id.cancel_button);
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel acts like the back key.
                onBackPressed();
            }
        });

        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so a field of only spaces counts as empty and outer spaces
                // are never sent.
                String oldPass = oldPassEt.getText().toString().trim();
                String newPass = newPassEt.getText().toString().trim();
                String repeatPass = repeatPassEt.getText().toString().trim();

                // Each failed check flags its field and returns before any request is made.
                if(oldPass.equals("")){
                    oldPassEt.requestFocus();
                    oldPassEt.setError("Please Enter Old Password");
                    return;
                }
                if(newPass.equals("")){
                    newPassEt.requestFocus();
                    newPassEt.setError("Please Enter New Password");
                    return;
                }
                if(repeatPass.equals("")){
                    repeatPassEt.requestFocus();
                    repeatPassEt.setError("Please Enter Repeat Password");
                    return;
                }
                // A mismatch puts the error on the repeat field without moving focus there.
                if(!newPass.equals(repeatPass))
                {
                    repeatPassEt.setError("New Passwords Do not Match");
                    return;
                }
                // Length is checked after matching: "abc12" (5 characters) is refused with a
                // toast, and "abc123" (6) goes through.
                if(newPass.length()<6){
                    Toast.makeText(ChangePasswordActivity.this, "Password lenght should be greater then 6 digit", Toast.LENGTH_SHORT).show();
                    return;
                }

                updatePasswordApi(oldPass,newPass);
            }
        });

    }

    private void updatePasswordApi(String oldPass, String newPass) {

        // A new random UUID goes in the "guide" field of every request.
        String uuid = UUID.randomUUID().toString();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guide",uuid);
        jsonObject.addProperty("oldPassword",oldPass);
        jsonObject.addProperty("newPassword",newPass);

        mDialog.show();
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The token comes from the "token" key of the default preference file.
        Call<PostResetPasswordModelclass> responseBodyCall = apiService.changePassword( PowerPreference.getDefaultFile().getString("token"),jsonObject);
        responseBodyCall.enqueue(new Callback<PostResetPasswordModelclass>() {


            @Override
            public void onResponse(Call<PostResetPasswordModelclass> call,
                                   Response<PostResetPasswordModelclass> response) {
                PostResetPasswordModelclass result = response.body();
                Log.d("TAG", "onResponse: s status- " + new Gson().toJson(response.body()) +"   --code-"+ response.code());

                mDialog.hide();
                // Only a 200 reply is read. Any other code shows a toast and leaves the fields
                // filled, so the user can try again.
                if(response.code() ==200) {
                    // The title follows result.status, and the message is the server's text.
                    new AlertDialog.Builder(ChangePasswordActivity.this)
                            .setTitle(result.status?"Password Updated":"Password Not Updated")
                            .setMessage(result.message)

                            // Specifying a listener allows you to take an action before dismissing the dialog.
                            // The dialog is automatically dismissed when a dialog button is clicked.
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // A false status leaves the screen open with the entries kept
                                    // for correction.
                                    if(result.status){
                                        finish();
                                    }
                                }
                            })

                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }else{
                    Toast.makeText(ChangePasswordActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PostResetPasswordModelclass> call, Throwable t) {
                // A network failure hides the dialog and tells the user.
                mDialog.hide();
                Toast.makeText(ChangePasswordActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();


            }
        });
    }
}
