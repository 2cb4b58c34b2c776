/*
 * Sets up process-wide state at app start and provides helpers used elsewhere. onCreate
 * initialises the preference store before any other step reads or writes it. It then installs
 * remote-config defaults and starts a fetch, registers the icon font, refreshes the cached user
 * profile if a login flag is set, and stores a country code. The profile refresh and sendfcmToken
 * both call the backend with the stored token and write their results into the default preference
 * file under keys such as userfname, usermobile and fcmtoken. One AESCrypt instance, built when
 * the object is constructed, decrypts the profile fields.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.FcmApiModelclass;
import com.dornevo.NovoTraxBus.Retrofit.GetUserInfoModelclass;
import com.preference.PowerPreference;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NovoTraxApplication extends MultiDexApplication {

    /**
     * Built in onCreate. showDialog shows and hides it, and a failed profile request cancels it.
     */
    SimpleArcDialog mDialog;
    AESCrypt aesCrypt;

    {
        try {
            aesCrypt = new AESCrypt("AES_PASSWORD_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Boolean firstlaunch = true;
    /**
     * Holds the installed package's versionName and serves as the remote-config default for
     * current_version; it stays null if the package lookup fails.
     */
    String version;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any PowerPreference.getDefaultFile call, including the later ones
        // in this method.
        PowerPreference.init(this);
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        PackageManager packageManager = getApplicationContext().getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // These defaults apply until fetched values are activated. Until then, force_update is
        // false and current_version equals the installed version.
        Map<String, Object> remoteConfigDefaults = new HashMap();
        remoteConfigDefaults.put("force_update", false);
        remoteConfigDefaults.put("current_version", version);
        remoteConfigDefaults.put("store_link", "https://play.google.com/store/apps/details?id=com.dornevo.lca");
        firebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaults);
        // fetch(60) treats cached values younger than 60 seconds as fresh. Only after a successful
        // fetch does fetchAndActivate run, so code reading the config sees remote values only once
        // that asynchronous step finishes.
        firebaseRemoteConfig.fetch(60)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d("TAG", "remote config is fetched.");
                            firebaseRemoteConfig.fetchAndActivate();
                        }
                    }
                });

        Iconify.with(new FontAwesomeModule());

        // A separate local AESCrypt decrypts a fixed string and only logs the result or the error;
        // nothing is stored.
        try {
            AESCrypt aesCrypt = new AESCrypt("AES_PASSWORD_PLACEHOLDER");
            String decrypted = aesCrypt.decrypt("GxrDpEMAFZcGQEAXZrximA==");
            Log.d("TAG", "name is " + decrypted);
        } catch (Exception e) {
            Log.e("tag", "Error in encryption " + e.getMessage());
            e.printStackTrace();
        }

        // The profile is refreshed only when islogin was set by an earlier login. The request is
        // asynchronous, so the cached fields change some time after onCreate returns.
        if (PowerPreference.getDefaultFile().getBoolean("islogin", false)) {
            getUserInfo();
        }

        Locale locale = getApplicationContext().getResources().getConfiguration().locale;

        String countryapp = locale.getCountry();
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country is upper-cased to match the locale's form. For example, locale country
        // GB with SIM iso "in" stores "IN".
        String codeSim = tm.getSimCountryIso().toUpperCase();

        Log.d("TAG", "onCreate:locale " + countryapp+"------"+codeSim);

        // SIM country wins over the locale country when available
        String country     =   countryapp;

        if(!codeSim.equals("")){
          country     =   codeSim;
        }

        PowerPreference.getDefaultFile().putString("country",country);

    }

    /**
     * Does nothing when the token equals the one already stored under fcmtoken or islogin is
     * false. Otherwise it posts the token, appID 5, Build.MODEL as deviceName, and a UUID
     * generated on this call as deviceGuid. Because of that, each send reports a different
     * deviceGuid for the same device.
     */
    public void sendfcmToken(String fcmToken) {

        if (!PowerPreference.getDefaultFile().getString("fcmtoken").equals(fcmToken) && PowerPreference.getDefaultFile().getBoolean("islogin", false)) {
            String deviceName = Build.MODEL;
            String deviceGuid = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
           deviceGuid= UUID.randomUUID().toString();
            Log.d("TAG", "sendfcmToken: "+FirebaseInstanceId.getInstance().getToken()+"\n deviceGuid - "+deviceGuid+" \n deviceName- "+deviceName);

            JsonObject postParams = new JsonObject();
            postParams.addProperty("mobileToken", fcmToken);
            postParams.addProperty("appID", 5);
            postParams.addProperty("deviceGuid", deviceGuid);
            postParams.addProperty("deviceName", deviceName);


            ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).
                    sendFcmToken(PowerPreference.getDefaultFile().getString("token"), postParams).
                    enqueue(new Callback<FcmApiModelclass>() {
                        @Override
                        public void onResponse(Call<FcmApiModelclass> call, Response<FcmApiModelclass> response) {
                            FcmApiModelclass fcmApiModelclass = response.body();
                            Log.d("TAG", "onResponse: fcmApiModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                            // Stored only once the server has taken the token, so a failed send is
                            // tried again with the next call.
                            if (fcmApiModelclass != null && Boolean.TRUE.equals(fcmApiModelclass.status)) {
                                PowerPreference.getDefaultFile().putString("fcmtoken", fcmToken);
                            }


                        }

                        @Override
                        public void onFailure(Call<FcmApiModelclass> call, Throwable t) {
                        }
                    });


        }

    }


    /**
     * true shows the shared dialog and false hides it. hide keeps the dialog, so a later call with
     * true shows it again.
     */
    public void showDialog(Boolean falgValue){
        if (falgValue) {
            mDialog.show();
        } else {
            mDialog.hide();
        }
    }


    /**
     * Fetches the logged-in user's profile and caches it in preferences. Nothing is written unless
     * the response is HTTP 200 with a non-null body and record. Each text field is decrypted, and
     * if decryption throws, the value is stored as received, so the cache can hold undecrypted
     * server values.
     */
    private void getUserInfo() {
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).
                getUserInfo(PowerPreference.getDefaultFile().getString("token")).
                enqueue(new Callback<GetUserInfoModelclass>() {
                    @Override
                    public void onResponse(Call<GetUserInfoModelclass> call, Response<GetUserInfoModelclass> response) {
                       GetUserInfoModelclass getUserInfoModelclass = response.body();
                        Log.d("TAG", "onResponse: getUserInfoModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                        if(response.code()==200 && getUserInfoModelclass!=null && getUserInfoModelclass.record!=null){
                            boolean mobileSaved = false;
                            try {
                                String mob = getUserInfoModelclass.record.mobile;
                                // Strips +, (, ) and - and keeps the last 10 characters. For
                                // example, "+1(555)123-4567" becomes "15551234567", then
                                // "5551234567". Fewer than 10 characters throws and skips this write.
                                mob = aesCrypt.decrypt(mob).replace("+", "").replace("(", "").replace(")", "").replace("-", "");
                                mob = mob.substring(mob.length() - 10);

                                try {
                                    PowerPreference.getDefaultFile().setString("usermobile", mob);
                                    mobileSaved = true;
                                } catch (Exception ex) {
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // trim runs before decrypt. If firstName is null, trim throws and
                                // the fallback stores the raw value, which is then null; lastName
                                // follows the same pattern.
                                PowerPreference.getDefaultFile().putString("userfname", aesCrypt.decrypt(getUserInfoModelclass.record.firstName.trim()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("userfname", getUserInfoModelclass.record.firstName);
                                e.printStackTrace();
                            }

                            try {
                                PowerPreference.getDefaultFile().putString("userlname", aesCrypt.decrypt(getUserInfoModelclass.record.lastName.trim()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("userlname", getUserInfoModelclass.record.lastName);
                                e.printStackTrace();
                            }

                            try {
                                // Only when the 10-character usermobile above was not stored: the
                                // full decrypted value, or the raw one if decryption fails.
                                if (!mobileSaved) PowerPreference.getDefaultFile().putString("usermobile", aesCrypt.decrypt(getUserInfoModelclass.record.mobile));

                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("usermobile", getUserInfoModelclass.record.mobile);
                                e.printStackTrace();
                            }

                            try {
                                PowerPreference.getDefaultFile().putString("useremail", aesCrypt.decrypt(getUserInfoModelclass.record.email));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("useremail", getUserInfoModelclass.record.email);
                                e.printStackTrace();
                            }

                            // userimage is written from profilePhotoURL whatever that URL holds,
                            // so the cached image always follows the latest profile response.
                            PowerPreference.getDefaultFile().putString("userimage", getUserInfoModelclass.record.profilePhotoURL);
                            if (getUserInfoModelclass.record.profilePhotoURL != null && !getUserInfoModelclass.record.profilePhotoURL.equals("") && !TextUtils.isEmpty(getUserInfoModelclass.record.profilePhoto)) {
                                PowerPreference.getDefaultFile().putString("userimage", getUserInfoModelclass.record.profilePhotoURL);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserInfoModelclass> call, Throwable t) {
                        // Only the dialog is cancelled; the cached profile keeps the values from
                        // the last successful response.
                        mDialog.cancel();
                    }
                });
    }

}
