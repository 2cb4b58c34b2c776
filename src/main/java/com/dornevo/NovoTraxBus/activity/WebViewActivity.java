/*
 * Shows the web page named by the "link" extra, with the "title" extra as the action bar title and
 * a progress bar while a page loads. If there is no link, the screen closes at once.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.NovoTraxBus.R;

import java.util.Objects;

public class WebViewActivity extends AppCompatActivity {
    WebView desc;
    String link;
    ProgressBar pbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        //icon
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        desc = findViewById(R.id.desc);
        pbar = findViewById(R.id.pbar);
        Intent dataIntent = getIntent();
        link = dataIntent.getStringExtra("link");
        Objects.requireNonNull(getSupportActionBar()).setTitle(dataIntent.getStringExtra("title"));

        // A null or empty link leaves the screen through onBackPressed before anything is loaded.
        if (link == null || link.equals("")) {
            onBackPressed();
        } else {
            desc.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.loadUrl(link);
                    return false;
                }
            });
            // Shows pbar when any page starts loading and hides it when that page finishes, so the
            // bar follows every navigation inside this view.
            desc.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    pbar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    pbar.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }
            });
            Log.d("TAG", "onCreate: link-" + link);
            // Loading starts only after the client is set, so the first page also shows and hides
            // the progress bar.
            desc.loadUrl(link);
        }
    }
}
