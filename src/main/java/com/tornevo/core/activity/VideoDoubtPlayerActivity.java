/*
 * Shows one video doubt in a WebView and, for the user's own answered doubt, lets them rate the
 * teacher. onCreate takes the page address from the "userDoubt" model when that extra is present,
 * otherwise from the "url" extra, and loads it with JavaScript and gesture-free media playback
 * turned on. The rate button is wired to showRatingDialog only when the doubt has a non-blank
 * accepting-teacher id; otherwise it is hidden. onPause, onResume and onDestroy pass the
 * activity's lifecycle on to the WebView.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;

import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher4;
import app.rating.RatingDialogBuilder;
import util.AppUtils;

/**
 * Plays a video doubt: either a link given as "url", or the answer of one of the user's video
 * doubts given as "userDoubt", whose teacher can then be rated.
 */
public final class VideoDoubtPlayerActivity extends CheckoutActivity {

    public static final int REQUEST_CODE = 0;

    /**
     * Null when the screen was opened with a plain "url" extra; then the rate button is hidden.
     */
    public VideoDoubtUserDataModel userData;
    public CourseLiveDoubtsViewModel courseLiveDoubtsViewModel;
    public boolean isLandscape = false;
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_doubt_player);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.video_doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        courseLiveDoubtsViewModel = new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class);
        userData = (VideoDoubtUserDataModel) getIntent().getSerializableExtra("userDoubt");
        // The doubt's own video address wins over the "url" extra; when both are absent, url stays
        // null and nothing is loaded.
        String url = userData != null ? userData.getVideoUrl() : getIntent().getStringExtra("url");

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the embedded video start without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        if (url != null) {
            webView.loadUrl(url);
        }

        ((ImageButton) findViewById(R.id.exo_fullscreen)).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 25));
        // Only an answered doubt of the user has a teacher to rate.
        Button rateButton = findViewById(R.id.submit);
        if (userData != null && !AppUtils.isBlank(userData.getAcceptedByTeacherId())) {
            rateButton.setOnClickListener(v -> showRatingDialog());
        } else {
            rateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh dialog on each tap that a touch outside cannot close. One RatingDialogBuilder
     * is set as the bar's change listener and is also passed, with the dialog, to the submit
     * button's listener.
     */
    private void showRatingDialog() {
        View view = getLayoutInflater().inflate(R.layout.rating_dialog_layout, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        RatingDialogBuilder rating = new RatingDialogBuilder();
        ((RatingBar) view.findViewById(R.id.rating)).setOnRatingBarChangeListener(rating);
        view.findViewById(R.id.submit).setOnClickListener(new ClickDispatcher4(this, rating, dialog, 9));
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // onCreate has no early return, so webView is always set by now and needs no null check.
        webView.destroy();
        super.onDestroy();
    }
}
