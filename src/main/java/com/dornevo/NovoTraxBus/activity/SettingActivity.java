/*
 * Settings screen with rows that open other screens, a header showing the user's name and photo
 * from the default preference file, and sign-out. Each onResume calls showUserInfo, which reads
 * the cached values. If no first name is cached, it calls getUserInfo once; that method decrypts
 * and stores the profile, sets userInfoFetched, then calls showUserInfo again to display it.
 * Sign-out goes through a yes/no dialog to postLogout, which shows a blocking progress dialog
 * while the token and device ID are posted. On HTTP 200 it clears the default preference file and
 * opens either the ad screen or the login screen.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.Helper.CommonUtilities;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetUserInfoModelclass;
import com.dornevo.NovoTraxBus.Retrofit.PstLogoutModelclass;
import com.preference.PowerPreference;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends AppCompatActivity {
    RelativeLayout opportunity,about,feedback,profile,changePassword,setradius,emergencySettings;
    TextView signout, name;
    Intent logoutIntent;
    AESCrypt aesCrypt;
    CircleImageView imageview5;
    /**
     * Progress dialog shown while logout is in progress; the postLogout callbacks close it.
     */
    SimpleArcDialog mDialog;
    /** Set once the profile has been fetched, so an empty name does not fetch it again. */
    boolean userInfoFetched;

    /**
     * If key setup throws, aesCrypt stays null. Every decrypt call in getUserInfo then throws and
     * is caught, so the raw server values are stored instead.
     */
    public SettingActivity() {
        try {
            aesCrypt = new AESCrypt("AES_KEY_PLACEHOLDER");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        mDialog = new SimpleArcDialog(SettingActivity.this);
        mDialog.setConfiguration(new ArcConfiguration(SettingActivity.this));
        // With both cancel options off, neither a touch outside nor the back key can close the
        // dialog; only dismiss or hide in the logout callbacks can.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        setradius = findViewById(R.id.setradius);
        profile = findViewById(R.id.profile);
        changePassword = findViewById(R.id.changePassword);
        name = findViewById(R.id.name);
        signout = findViewById(R.id.signout);
        about = findViewById(R.id.about);
        opportunity = findViewById(R.id.opportunity);
        feedback = findViewById(R.id.feedback);
        emergencySettings = findViewById(R.id.emergencySettings);
        imageview5 = findViewById(R.id.imageview5);
        
        setradius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SetRadiusActivity.class);
                startActivity(intent);
            }
        });
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                startActivity(intent);
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FeedbackActivity.class);
                startActivity(intent);
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(intent);
            }
        });
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        emergencySettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), EmergencySettingsActivity.class);
                startActivity(intent);
            }
        });
        signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog();
            }
        });
        // Opens the in-app web view with a title and a link, both taken from string resources.
        opportunity.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("title", getString(R.string.opportunity));
            intent.putExtra("link", getString(R.string.opportunity_link));
            startActivity(intent);
        });
    }

    /**
     * Only the yes button calls postLogout; the null listener on no just closes the dialog.
     */
    private void alertDialog(){
        new AlertDialog.Builder(SettingActivity.this)
                .setTitle(R.string.are_you_sure)
                .setMessage(R.string.data_will_be_deleted)

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postLogout();

                    }
                })

                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * The photo loads only if a URL is stored. With no cached first name, it fetches the profile
     * once, and getUserInfo calls back here once the values are stored.
     */
    private void showUserInfo(){
        // The empty-string default means that with no stored URL nothing is loaded. With a URL,
        // Picasso loads the photo into imageview5 asynchronously.
        if (!PowerPreference.getDefaultFile().getString("userimage","").equals("")){
            Picasso.get().load(PowerPreference.getDefaultFile().getString("userimage")).into(imageview5);
        }
        // userInfoFetched stops a loop. If the server returns an empty first name, the value
        // stored is empty. The second call then skips the fetch and shows just the space and the
        // last name.
        if (TextUtils.isEmpty(PowerPreference.getDefaultFile().getString("userfname")) && !userInfoFetched){
            getUserInfo();
        }else{
            name.setText(PowerPreference.getDefaultFile().getString("userfname")+" "+PowerPreference.getDefaultFile().getString("userlname"));
        }
    }

    private void getUserInfo() {
        Call<GetUserInfoModelclass> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getUserInfo(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetUserInfoModelclass>() {
            @Override
            public void onResponse(Call<GetUserInfoModelclass> call, Response<GetUserInfoModelclass> response) {
                GetUserInfoModelclass getUserInfoModelclass = response.body();
                Log.d("TAG", "onResponse: getUserInfoModelclass status- " + new Gson().toJson(response.body())+"   --code-"+response.code());
                // Only HTTP 200 is handled. On any other code, or on a failed call,
                // userInfoFetched stays false, so the next onResume tries the fetch again.
                if (response.code() == 200) {
                    if (getUserInfoModelclass != null && getUserInfoModelclass.record!=null){
                        try {
                            // Each field is decrypted in its own try block, so one failure stores
                            // that field's raw value without affecting the others. The names are
                            // trimmed before decrypting. A null name makes trim throw, and the
                            // catch then stores null.
                            PowerPreference.getDefaultFile().putString("userfname",aesCrypt.decrypt(getUserInfoModelclass.record.firstName.trim()));
                        }catch (Exception e){
                            PowerPreference.getDefaultFile().putString("userfname",getUserInfoModelclass.record.firstName);
                            e.printStackTrace();
                        }
                        try{
                            PowerPreference.getDefaultFile().putString("userlname",aesCrypt.decrypt(getUserInfoModelclass.record.lastName.trim()));
                        }catch (Exception e){
                            PowerPreference.getDefaultFile().putString("userlname",getUserInfoModelclass.record.lastName);
                            e.printStackTrace();
                        }
                        try {
                            PowerPreference.getDefaultFile().putString("usermobile",aesCrypt.decrypt(getUserInfoModelclass.record.mobile));
                        }catch (Exception e){
                            PowerPreference.getDefaultFile().putString("usermobile",getUserInfoModelclass.record.mobile);
                            e.printStackTrace();
                        }
                        PowerPreference.getDefaultFile().putString("userimage",getUserInfoModelclass.record.profilePhotoURL);
                        userInfoFetched = true;
                        // Calls back into showUserInfo now that the values are stored. The flag
                        // set just above makes that call display the name instead of fetching
                        // again.
                        showUserInfo();
                    }
                }
            }
            @Override
            public void onFailure(Call<GetUserInfoModelclass> call, Throwable t) {

            }
        });
    }

    private void postLogout() {
        mDialog.show();
        // The device ID is posted together with the stored token.
        String deviceId = CommonUtilities.getDeviceID(this);
        Call<PstLogoutModelclass> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).postLogout(PowerPreference.getDefaultFile().getString("token"),deviceId);
        call.enqueue(new Callback<PstLogoutModelclass>() {
            @Override
            public void onResponse(Call<PstLogoutModelclass> call, Response<PstLogoutModelclass> response) {
                PstLogoutModelclass pstLogoutModelclass = response.body();
                Log.e("TAG", "onResponse: pstLogoutModelclass status- " + new Gson().toJson(response.body())+"   --code-"+response.code());
                // The dialog is dismissed before the code is checked, so it closes for every HTTP
                // response, success or not.
                mDialog.dismiss();
                if (response.code() == 200) {
                    // Only the default file is cleared, which removes the token and cached
                    // profile. The "adlogout" file read next is kept.
                    PowerPreference.getDefaultFile().clear();
                    // A non-empty "list" in the "adlogout" file sends the user to the ad screen
                    // with type "logout", and this task's activities are left open. Otherwise the
                    // login screen opens after finishAffinity closes this activity and those below
                    // it in the task.
                    if (PowerPreference.getFileByName("adlogout").getString("list")!=null&&!PowerPreference.getFileByName("adlogout").getString("list").equalsIgnoreCase("")){
                        logoutIntent = new Intent(getApplicationContext(), AddScreenActivity.class);
                        logoutIntent.putExtra("type","logout");
                    }else {
                        logoutIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        finishAffinity();
                    }
                    startActivity(logoutIntent);
                }else {
                    Toast.makeText(getApplicationContext(),"Couldn't logout.. Please try again",Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<PstLogoutModelclass> call, Throwable t) {
                mDialog.hide();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the front, so changes cached by other screens,
        // such as the profile screen, show up here.
        showUserInfo();
    }
}
