/*
 * Shows the web page named by the launching intent's "url" extra in a WebView with JavaScript and
 * DOM storage turned on, with a progress bar that is visible from each page start until that page
 * finishes. The toolbar's up arrow and the Back key share one listener, so both leave the screen
 * the same way. Back first steps through the WebView's own page history.
 */
package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;

import com.amplifyframework.devmenu.a_2;
import com.examo.android.R;

/**
 * A counselling session page: loads the session link of a free counselling entry (the "url"
 * extra). Leaving asks for confirmation first (a_2 kind 6).
 */
public final class CounsellingWebViewActivity extends CheckoutActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public a_2 exitListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Counselling");
        exitListener = new a_2(this, 6);
        toolbar.setNavigationOnClickListener(exitListener);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        // Both settings are applied before loadUrl, so even the first page loads with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first. For example, after following two links, two presses
        // return to the first page and only a third reaches the exit listener.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // The WebView is passed as the clicked view, so Back with no history left acts exactly
            // like tapping the toolbar arrow.
            exitListener.onClick(webView);
        }
    }
}
