/*
 * Home screen of the bus app. It wires six tiles and two action-bar items to other screens, and
 * keeps two count badges and the stored user profile up to date from the server. onCreate builds
 * the views, may run a one-time version check, loads ads through AdSingleTon and starts the
 * user-info request. onResume then fetches the share-request and notification counts again every
 * time the screen comes back. Each request sends the saved "token" preference and is handled in an
 * asynchronous Retrofit callback, which writes its result both to the screen and to the default
 * PowerPreference file. Failed or non-200 responses leave the badges and the stored values as they
 * were.
 */
package com.dornevo.NovoTraxBus.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.Helper.AdSingleTon;
import com.dornevo.NovoTraxBus.Helper.ForceUpdateChecker;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetUserInfoModelclass;
import com.dornevo.NovoTraxBus.Retrofit.SaveRadiusModelclass;
import com.preference.PowerPreference;

import info.androidhive.fontawesome.FontDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.nikartm.support.ImageBadgeView;

/**
 * Implements the ForceUpdateChecker listener so that the check started in onCreate can call back
 * into onUpdateNeeded on this activity.
 */
public class HomeActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * Set in onCreate from the shared AdSingleTon instance and kept only so its two ad calls can
     * run there.
     */
    AdSingleTon adSingleTon;
    private RelativeLayout map, notification, settings, students, addRequests, help;
    /**
     * ibv_icon2 shows the notification count and sharedCount shows the share-request count. Server
     * callbacks set them, and tapping the matching tile resets them to 0.
     */
    ImageBadgeView ibv_icon2, sharedCount;
    /**
     * If the initializer below throws, aesCrypt stays null. Every decrypt in getUserInfo then
     * throws, and its catches store the raw server values instead.
     */
    AESCrypt aesCrypt;

    { // key used to decrypt the user details returned by the server
        try {
            aesCrypt = new AESCrypt("AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home); //screen for home bus page
        try {
            // The check runs only while "isFirst" reads "yes". It is then set to "false", so later
            // launches skip it until something stores "yes" again. Any exception here is swallowed
            // so the screen still loads.
            if (PowerPreference.getDefaultFile().getString("isFirst").equalsIgnoreCase("yes")) { //check once for a newer app version
                ForceUpdateChecker.with(HomeActivity.this).onUpdateNeeded(HomeActivity.this).check();
                PowerPreference.getDefaultFile().putString("isFirst", "false");
            }
        } catch (Exception e) {
        }

        map = findViewById(R.id.map);
        notification = findViewById(R.id.notification);
        settings = findViewById(R.id.settings);
        students = findViewById(R.id.students);
        help = findViewById(R.id.help);
        ibv_icon2 = findViewById(R.id.ibv_icon2);
        sharedCount = findViewById(R.id.ivCountShare);
        addRequests = findViewById(R.id.addRequests);
        Log.e("TAG", "token present>>>>>>: " + !TextUtils.isEmpty(PowerPreference.getDefaultFile().getString("token")));
        // Replaces the default up arrow with the bus icon. Elevation 0 removes the action bar's
        // shadow above the tiles.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);


        // Both ad loads are started with this activity as context on every creation of the screen.
        adSingleTon = AdSingleTon.getInstance();
        adSingleTon.getAdd(this);
        adSingleTon.getAddlogout(this);

        Log.d("TAG", "onCreate: token present-" + !TextUtils.isEmpty(PowerPreference.getDefaultFile().getString("token")));

        // Clears the badge and the stored "shareCount" before opening the screen. The badge stays
        // at 0 until the next onResume's getShareRequest returns a new count.
        addRequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedCount.setBadgeValue(0);
                PowerPreference.getDefaultFile().setInt("shareCount", 0);
                Intent i = new Intent(getApplicationContext(), AddRequestsActivity.class);
                startActivity(i);
            }
        });

        // Opens the same screen as the help tile. Only the "id" extra tells them apart: 2 here, 6
        // there.
        students.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), StudentsActivity.class);
                i.putExtra("id", 2);
                startActivity(i);
            }
        });

        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), MapsActivity.class);
                startActivity(i);
            }
        });

        // Works the same way as addRequests, but for the notification badge and the
        // "notificationcount" preference.
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ibv_icon2.setBadgeValue(0);
                PowerPreference.getDefaultFile().setInt("notificationcount", 0);
                Intent i = new Intent(getApplicationContext(), NotificationActivity.class);
                startActivity(i);
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(i);
            }
        });
        // Like the students tile, but passes id 6.
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), StudentsActivity.class);
                i.putExtra("id", 6);
                startActivity(i);
            }
        });

        ((NovoTraxApplication) getApplication()).sendfcmToken(FirebaseInstanceId.getInstance().getToken());

        // User info is fetched once per creation, while both counts are fetched on every onResume,
        // including the first one right after onCreate.
        getUserInfo();
    }

    @Override
    protected void onResume() {
        // Both calls only enqueue requests. The badges change later, when the responses arrive,
        // which is usually after the screen is already visible.
        getNotificationCount();
        getShareRequest();
        super.onResume();
    }

    private void getShareRequest() {
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getShareRequest(
                PowerPreference.getDefaultFile().getString("token"))
                .enqueue(new Callback<SaveRadiusModelclass>() {
                    @Override
                    public void onResponse(Call<SaveRadiusModelclass> call,
                                           Response<SaveRadiusModelclass> response) {
                        SaveRadiusModelclass saveRadiusModelclass = response.body();
                        Log.e("ShareRequesst", "onResponse: getBusRouteListForDriverModelclxass status- " +
                                new Gson().toJson(response.body()) + "   --code-" + response.code());

                        // Three checks must all pass: code 200, a non-null body, and status true.
                        // A status of false leaves the badge and the stored count unchanged.
                        if (response.code() == 200) {
                            if (saveRadiusModelclass != null) {
                                if (saveRadiusModelclass.status) {
                                    // The badge shows this response's recordID, which is also
                                    // stored. For example, with the server returning 3, the badge
                                    // shows 3 and 3 is stored.
                                    sharedCount.setBadgeValue(saveRadiusModelclass.recordID);
                                    PowerPreference.getDefaultFile().setInt("shareCount", saveRadiusModelclass.recordID);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {

                    }
                });
    }

    private void getNotificationCount() {
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getNotificationCount(
                PowerPreference.getDefaultFile().getString("token"))
                .enqueue(new Callback<SaveRadiusModelclass>() {
                    @Override
                    public void onResponse(Call<SaveRadiusModelclass> call,
                                           Response<SaveRadiusModelclass> response) {
                        SaveRadiusModelclass saveRadiusModelclass = response.body();
                        Log.e("NotificationCaount", "onResponse: getBusRouteListForDriverModelclxass status- " +
                                new Gson().toJson(response.body()) + "   --code-" + response.code());

                        if (response.code() == 200) {
                            if (saveRadiusModelclass != null) {
                                if (saveRadiusModelclass.status) {
                                    // As in getShareRequest: the badge shows recordID, which is
                                    // also stored.
                                    ibv_icon2.setBadgeValue(saveRadiusModelclass.recordID);
                                    PowerPreference.getDefaultFile().setInt("notificationcount", saveRadiusModelclass.recordID);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the two action-bar items, then decides whether the ad item is visible and gives
        // the other item a blinking custom view.
        getMenuInflater().inflate(R.menu.angellist_menu, menu);

        Log.d("tag", "onCreateOptionsMenu was called ");

        MenuItem aboutItem = menu.findItem(R.id.action_angellist);
        MenuItem addItem = menu.findItem(R.id.action_ad);
        FontDrawable drawable = new FontDrawable(this, R.string.fa_ad_solid, true, false);
        drawable.setTextSize(25f);
        drawable.setTextColor(getResources().getColor(R.color.white));
        Log.e("TAG", "list>>>>>: " + PowerPreference.getFileByName("ad").getString("list"));
        // The ad item is shown only when the "list" string in the "ad" preference file is non-null
        // and non-empty. For example, a stored "" hides it. Visibility is decided each time the
        // menu is created.
        if (PowerPreference.getFileByName("ad").getString("list") != null
                && !PowerPreference.getFileByName("ad").getString("list").equalsIgnoreCase("")) {
            addItem.setVisible(true);
            addItem.setIcon(drawable);
        } else {
            addItem.setVisible(false);
        }

        ImageButton imageBtnWrite = new ImageButton(this);
        ImageButton addIcon = new ImageButton(this);

        // One TypedValue is reused for both buttons. Each time, it resolves the theme's
        // selectableItemBackground so the button shows the standard pressed feedback.
        TypedValue outValue = new TypedValue();

        imageBtnWrite.setImageDrawable(new IconDrawable(this, FontAwesomeIcons.fa_angellist)
                .colorRes(R.color.white)
                .actionBarSize());
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        imageBtnWrite.setBackgroundResource(outValue.resourceId);

        addIcon.setImageDrawable(new IconDrawable(this, FontAwesomeIcons.fa_adn)
                .colorRes(R.color.white)
                .actionBarSize());
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        addIcon.setBackgroundResource(outValue.resourceId);

        // An action view replaces the item's default icon, so taps on it reach imageBtnWrite's
        // listener below.
        aboutItem.setActionView(imageBtnWrite);

        // The animation fades alpha from 1 to 0 over 200 ms, then repeats 5 more times, reversing
        // direction each time. That makes 6 passes and 1.2 s in total, and the last pass is a
        // reverse one, so the button ends fully opaque.
        final Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(5);
        animation.setRepeatMode(Animation.REVERSE);
        aboutItem.getActionView().startAnimation(animation);

        // Opens the same titled web page as the action_angellist case in onOptionsItemSelected.
        imageBtnWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                i.putExtra("title", getString(R.string.opportunity));
                i.putExtra("link", getString(R.string.opportunity_link));
                startActivity(i);
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case starts its screen and breaks, and every item, handled or not, is still
        // passed to super afterward.
        switch (item.getItemId()) {
            case R.id.action_angellist: {

                Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                i.putExtra("title", getString(R.string.opportunity));
                i.putExtra("link", getString(R.string.opportunity_link));
                startActivity(i);
                break;
            }
            case R.id.action_ad: {
                Intent intent = new Intent(getApplicationContext(), AddScreenActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * finishAffinity finishes this activity and the activities below it in the task that share its
     * affinity. The later finish and super calls act on an activity that is already finishing, so
     * back from home leaves the app's stack.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
        finish();

        super.onBackPressed();

    }

    /**
     * Decrypts each profile field with aesCrypt and saves it under a "user..." key in the default
     * preference file. Each field has its own try/catch, so one bad field does not stop the others
     * from being written.
     */
    private void getUserInfo() {
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getUserInfo(
                PowerPreference.getDefaultFile().getString("token"))
                .enqueue(new Callback<GetUserInfoModelclass>() {
                    @Override
                    public void onResponse(Call<GetUserInfoModelclass> call,
                                           Response<GetUserInfoModelclass> response) {
                        GetUserInfoModelclass getUserInfoModelclass = response.body();
                        Log.d("TAG", "onResponse: getUserInfoModelclass status- " +
                                new Gson().toJson(response.body()) + "   --code-" + response.code());

                        if (response.code() == 200) {
                            if (getUserInfoModelclass != null) {
                                if (getUserInfoModelclass.record != null) {
                                    // Records whether the 10-digit form was stored, so the later
                                    // "usermobile" write does not replace it with the longer
                                    // decrypted number.
                                    boolean mobileSaved = false;
                                    try {
                                        // Strips "+", "(", ")" and "-", then keeps the last 10
                                        // characters, e.g. "+1(555)123-4567" becomes "5551234567".
                                        // Spaces are kept. A result shorter than 10 characters
                                        // makes substring throw, and the catch below skips this
                                        // write.
                                        String userNumber = aesCrypt.decrypt(getUserInfoModelclass.record.mobile);
                                        userNumber = userNumber.replace("+", "");
                                        userNumber = userNumber.replace("(", "");
                                        userNumber = userNumber.replace(")", "");
                                        userNumber = userNumber.replace("-", "");
                                        userNumber = userNumber.substring(userNumber.length() - 10);
                                        try {
                                            PowerPreference.getDefaultFile().setString("usermobile", "" + userNumber);
                                            mobileSaved = true;
                                        } catch (Exception e) {
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // For each field, a decrypt failure falls back to storing the
                                    // raw server value. A null name throws at trim and also ends
                                    // in that fallback. The mobile is stored here only when the
                                    // 10-digit one above was not.
                                    try {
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
                                    // This write runs only when the 10-digit path failed. For
                                    // example, a decrypted "12345" (too short for substring) is
                                    // stored here as "12345". If decryption itself failed, the raw
                                    // server string is stored.
                                    try {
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
                                    // The photo URL is stored as received from the server, without
                                    // decryption, even when it is null.
                                    PowerPreference.getDefaultFile().putString("userimage", getUserInfoModelclass.record.profilePhotoURL);
                                    if (getUserInfoModelclass.record.profilePhotoURL != null && !getUserInfoModelclass.record.profilePhotoURL.equals("") && !TextUtils.isEmpty(getUserInfoModelclass.record.profilePhoto)) {
                                        PowerPreference.getDefaultFile().putString("userimage", getUserInfoModelclass.record.profilePhotoURL);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserInfoModelclass> call, Throwable t) {

                    }
                });
    }

    /**
     * Called by ForceUpdateChecker with the URL to open. The dialog cannot be cancelled, so the
     * user must choose a button. If key_update_required is true, "No" closes this screen;
     * otherwise it only closes the dialog.
     */
    @Override
    public void onUpdateNeeded(String updateUrl, final boolean key_update_required) {
        new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setCancelable(false)
                .setMessage("Please, update app to new version to continue .")
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);
                            }
                        }).setNegativeButton("No ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (key_update_required) {
                            finish();
                        } else {
                            dialog.dismiss();
                        }

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();


    }

    /**
     * ACTION_VIEW on the parsed URL lets the system choose the app that handles it.
     * FLAG_ACTIVITY_NEW_TASK starts that app in its own task rather than on top of this one.
     */
    private void redirectStore(String updateUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
