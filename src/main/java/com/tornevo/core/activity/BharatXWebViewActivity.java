/*
 * Hosts a pay-later page in a WebView with JavaScript and DOM storage on, showing a progress bar
 * while each page loads. Each finished page's URL is compared with the app server's base URL, read
 * from a system property with ApiClient's default as fallback; a match schedules a callback on the
 * main thread two seconds later. Back steps through the WebView's own history before leaving the
 * screen.
 */
package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.network.ApiClient;

import com.examo.android.R;

/**
 * The pay-later (BharatX) page of a transaction (post/create_transaction): loads the "url" extra,
 * the transaction's redirect page. When the page sends the user back to the app's server, the
 * transaction is over on the provider's side and the screen closes shortly after.
 */
public final class BharatXWebViewActivity extends CheckoutActivity {
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pay Later");
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Read once here; it is final so the anonymous client below can use it.
        final String returnUrl = System.getProperty(ApiClient.BASE_URL_PROPERTY, ApiClient.DEFAULT_BASE_URL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // A prefix test, so any path under the base URL counts as a match; a null URL
                // never matches.
                if (url != null && url.startsWith(returnUrl)) {
                    // The 2000 ms delay runs from when the matching page finished loading, so that
                    // page stays visible for two seconds.
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.c_2(BharatXWebViewActivity.this, 6), 2000L);
                }
            }
        });
        // The "url" extra is loaded as given, with no check here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, Back returns to the previous page instead of closing the
        // screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
