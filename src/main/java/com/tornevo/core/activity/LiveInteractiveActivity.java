/*
 * Joins an interactive live class in a web view. onCreate reads the class saved as JSON under
 * SELECTED_LIVE_VIDEO, closes the screen with a message when there is none or it has no file link,
 * and otherwise loads that link with scripts, DOM storage and autoplay allowed. The lifecycle
 * methods pass pause, resume and destroy on to the web view.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;
import util.AppUtils;

import com.tornevo.core.model.LiveVideoModel;
import com.examo.android.R;
import com.google.gson.Gson;

/**
 * An interactive live class (live type "2" without YouTube): the class picked in the list, kept
 * under SELECTED_LIVE_VIDEO before this screen starts, is joined in a web view on its file link.
 */
public class LiveInteractiveActivity extends CheckoutActivity {
    public LiveVideoModel liveVideo;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_interactive);
        webView = findViewById(R.id.webView);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new ViewClickDispatcher(this, 15));
        String json = prefs.getString("SELECTED_LIVE_VIDEO", "");
        // A blank or missing value leaves liveVideo null rather than parsing it.
        liveVideo = AppUtils.isBlank(json) ? null : new Gson().fromJson(json, LiveVideoModel.class);
        if (liveVideo == null || AppUtils.isBlank(liveVideo.getFileLink())) {
            Toast.makeText(this, getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
            finish();
            // Returning stops the rest of setup from running on a finishing screen.
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(liveVideo.getTitle());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the class media start playing without a tap on the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Pages of the class stay inside this web view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(liveVideo.getFileLink());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the page's media and scripts while the screen is in the background.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Frees the web view before the activity is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
