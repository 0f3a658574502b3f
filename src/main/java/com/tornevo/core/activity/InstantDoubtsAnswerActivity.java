/*
 * Plays one answer video in an ExoPlayer under the question's subject, chapter and MathView text,
 * all taken from intent extras. onCreate builds the player before asking InstantDoubtsViewModel
 * for the answer, because showAnswer loads the returned URL into that player. showAnswer also
 * records the start time and the view id. onDestroy uses them with the playback position to send
 * the watch report, then releases the player.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.viewmodel.InstantDoubtsViewModel;

import app.listeners.CheckoutActivity;
import io.github.kexanie.library.MathView;
import util.AppUtils;

/**
 * The answer video of a question matched to an instant doubt, under the question itself. The
 * time spent and the part of the video watched are reported when the screen closes.
 */
public final class InstantDoubtsAnswerActivity extends CheckoutActivity {

    /** The views of the answer screen. The player's parent is a LinearLayout. */
    public static final class Binding {
        public final LinearLayout root;
        public final Toolbar toolbar;
        public final PlayerView player;
        public final TextView subject;
        public final TextView chapter;
        public final MathView question;

        Binding(View view) {
            // The cast throws ClassCastException if the layout's root is not a LinearLayout. The
            // other lookups are unchecked and may return null.
            root = (LinearLayout) view;
            toolbar = view.findViewById(R.id.toolbar);
            player = view.findViewById(R.id.player_view);
            subject = view.findViewById(R.id.subject);
            chapter = view.findViewById(R.id.chapter);
            question = view.findViewById(R.id.question_text);
        }
    }

    public Binding binding;
    public ImageButton fullScreenButton;
    public boolean isFullScreen = false;
    public InstantDoubtsViewModel viewModel;
    public ExoPlayer player;
    public String questionId;
    // Given with the answer; the watch report is sent under it.
    public String viewId;
    /**
     * Elapsed-realtime milliseconds when the answer arrived, not when the screen opened.
     */
    public long shownAt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_instant_doubts_answer, null, false));
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Answer");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        questionId = getIntent().getStringExtra("question_id");
        binding.subject.setText(getIntent().getStringExtra("subject"));
        String chapter = getIntent().getStringExtra("chapter");
        // A blank chapter leaves the line empty instead of showing "From " alone.
        binding.chapter.setText(AppUtils.isBlank(chapter) ? "" : "From " + chapter);
        binding.question.setText(getIntent().getStringExtra("question"));

        // Not part of the binding; it is found through the whole activity's view tree.
        fullScreenButton = findViewById(R.id.exo_fullscreen);
        fullScreenButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 16));

        player = new ExoPlayer.Builder(this).build();
        binding.player.setPlayer(player);
        viewModel = new ViewModelProvider(this).get(InstantDoubtsViewModel.class);
        viewModel.getAnswer(this, questionId);
    }

    /** Called by the view model with the answer video and the id its watch report goes under. */
    public void showAnswer(String videoUrl, String viewId) {
        this.viewId = viewId;
        // elapsedRealtime is monotonic, so a wall-clock change during viewing does not skew the
        // engage time.
        shownAt = SystemClock.elapsedRealtime();
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onBackPressed() {
        // Back leaves full screen first.
        if (isFullScreen) {
            fullScreenButton.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // ExoPlayer's pause sets playWhenReady to false, so playback stays paused when the screen
        // returns.
        player.pause();
    }

    @Override
    public void onDestroy() {
        // viewId stays null until showAnswer runs, so a screen closed before the answer arrived
        // sends no report.
        if (viewId != null) {
            // Both values truncate to whole seconds. Shown at 10,000 ms and closed at 75,500 ms
            // gives 65; a position of 42,900 ms gives 42. The position has to be read before
            // release below.
            long engageSeconds = (SystemClock.elapsedRealtime() - shownAt) / 1000L;
            long videoSeconds = player.getCurrentPosition() / 1000L;
            viewModel.updateViews(viewId, String.valueOf(engageSeconds), String.valueOf(videoSeconds));
        }
        player.release();
        super.onDestroy();
    }
}
