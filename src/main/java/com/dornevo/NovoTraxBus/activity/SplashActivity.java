/*
 * Launch screen that decides where the app starts. It first starts an ad load through the
 * AdSingleTon instance and marks "isFirst" in preferences. If the launching intent carries extras,
 * it picks a command from their values and opens the matching screen at once. With no extras, it
 * waits two seconds and chooses Login, Intro or Home from the saved login and intro flags. As a
 * ForceUpdateChecker listener it can also show an update dialog that opens the store link or
 * closes the screen.
 */
package com.dornevo.NovoTraxBus.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.NovoTraxBus.Helper.AdSingleTon;
import com.dornevo.NovoTraxBus.Helper.ForceUpdateChecker;
import com.preference.PowerPreference;

public class SplashActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener {
    boolean intro;
    boolean updatedNeeded;
    AdSingleTon adSingleTon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad load is started before any routing, so it begins even when the screen finishes at
        // once.
        adSingleTon =AdSingleTon.getInstance();
        adSingleTon.getAdd(this);
        Log.e("token",""+ PowerPreference.getDefaultFile().getString("fcmtokenold"));
        // Written on every launch, whichever branch follows.
        PowerPreference.getDefaultFile().putString("isFirst","yes");
        String command = "";
        Bundle bundle = getIntent().getExtras();
        // With any extras present, routing happens at once, with no two-second wait and no login
        // check.
        if (bundle != null) {

            // The keys only find the command; one screen is then started for the whole launch.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);

                // Each value is compared, so if both commands appear among the extras, the one
                // from the key visited last wins.
                if(value.equals("CmdRequestCallBack")){
                   command = value.toString();
                }
                if(value.equals("CmdShareRequest")){
                    command = value.toString();
                }
            }
                if(command.equalsIgnoreCase("CmdRequestCallBack")){
                    Log.e("if", "CmdRequestCallBack");
                       Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else
                    if(command.equalsIgnoreCase("CmdShareRequest")){
                    Log.e("if", "CmdShareRequest");
                        Intent intent = new Intent(getApplicationContext(), AddRequestsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }


                else {
                    // Extras that carry neither command still land on HomeActivity.
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

        } else {


            // The two-second delay applies only to launches without extras.
            new Handler().postDelayed(new Runnable() {


                @Override
                public void run() {




                    // A logged-out user always goes to login; a logged-in user goes to Home only
                    // when "skipintro" is set, otherwise to the intro.
                    if (PowerPreference.getDefaultFile().getBoolean("islogin", false)) {
                        if (PowerPreference.getDefaultFile().getBoolean("skipintro", false)) {
                            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), IntroActivity.class));
                        }

                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                    // The transition animation is cancelled and the splash is finished, so Back
                    // does not return to it.
                    overridePendingTransition(0,0);
                    finish();
                }
            }, 2000);

        }
    }
    /**
     * NEW_TASK lets the store link open in its own task.
     */
    private void redirectStore(String updateUrl) {
        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }
    @Override
    public void onUpdateNeeded(final String updateUrl, boolean forceUpdate) {
        updatedNeeded = true;

        new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("Please, update app to new version to continue .")
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);
                            }
                        }).setNegativeButton("No, thanks",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
    }

}
