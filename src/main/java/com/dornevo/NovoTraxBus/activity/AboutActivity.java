/*
 * Shows the About screen: an action bar with a custom up icon and no shadow, the installed version
 * name, and two links that open WebViewActivity. Each link passes a title and a URL, both taken
 * from string resources, as the "title" and "link" extras.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.NovoTraxBus.R;

public class AboutActivity extends AppCompatActivity {
    TextView versiontxt, termsConditiontv,privacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ActionBar supportActionBar = getSupportActionBar();
        // Replaces the default up arrow with the bus home icon, and elevation 0 removes the bar's
        // shadow.
        supportActionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        versiontxt = findViewById(R.id.versiontxt);
        termsConditiontv = findViewById(R.id.termsConditiontv);
        privacyPolicy = findViewById(R.id.privacyPolicy);
        termsConditiontv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent is built with the application context but launched through this
                // activity's startActivity. The two listeners differ only in the resource strings
                // they pass.
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.terms_of_service));
                intent.putExtra("link", getString(R.string.term_and_condition_link));
                startActivity(intent);

            }
        });

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.privacy_policy));
                intent.putExtra("link", getString(R.string.privacy_policy_link));
                startActivity(intent);

            }
        });

        // Reads versionName for this app's own package with flags 0. If the lookup throws
        // NameNotFoundException, the trace is printed and versiontxt keeps its layout text.
        String versionName = null;
        try {
            versionName = this.getApplication().getPackageManager().getPackageInfo(this.getApplication().getPackageName(), 0).versionName;
            versiontxt.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
