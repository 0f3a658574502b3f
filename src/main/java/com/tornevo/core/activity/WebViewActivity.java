package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.binding.WebViewBinding;
import app.listeners.CheckoutActivity;
import app.listeners.PdfDownloadListener;
import toolbar.ToolbarBinding;
import util.AppUtils;

/**
 * One web page in a WebView: slider and feed links, quick links, push type 4, lectures kept as web
 * pages, and the web attempt page of tests whose uiType is not DEFAULT. PDFs the page hands out
 * are saved through the system download manager (PdfDownloadListener).
 */
public final class WebViewActivity extends CheckoutActivity {
    public WebViewBinding binding;
    public ProgressBar progressBar;
    // The address the screen was opened with; PdfDownloadListener reads the file's address from
    // its query.
    public String pageUrl;
    // Back steps through the page history first (test attempt pages); otherwise it closes.
    public boolean goBack;
    // Opened from a notification: there is no screen of the app behind this one.
    public boolean isNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_webview_page, null, false);
        binding = new WebViewBinding((LinearLayout) root, ToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.webView), 0);
        setContentView(binding.getRoot());
        Toolbar toolbar = binding.contentBinding.toolbar;
        progressBar = root.findViewById(R.id.progress_bar);
        Intent intent = getIntent();
        pageUrl = intent.getStringExtra("url");
        goBack = intent.getBooleanExtra("goBack", false);
        isNotification = intent.getBooleanExtra("is_notification", false);
        // Lectures shown as web pages may turn with the device; test pages keep the orientation.
        if (intent.getBooleanExtra("rotate", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        if (intent.getBooleanExtra("hideToolbar", false)) {
            toolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            toolbar.setNavigationOnClickListener(new com.amplifyframework.devmenu.a_2(this, 26));
        }

        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient());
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
        webView.setDownloadListener(new PdfDownloadListener(this));
        if (AppUtils.isBlank(pageUrl)) {
            finish();
            return;
        }
        webView.loadUrl(pageUrl);
    }

    /** PdfDownloadListener queued the PDF; the download manager's notification takes over. */
    public void onDownloadStarted() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (goBack && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
