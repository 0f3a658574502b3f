package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import app.binding.OtpLayoutBinding;
import app.listeners.CheckoutActivity;
import app.listeners.TimerTickCounter;
import toolbar.ToolbarBinding;

/**
 * Counts down while a posted video doubt ("firebaseNode", its key in the realtime database) waits
 * for a teacher to take it up. The ring and the mm:ss text show the time left.
 */
public final class TimerActivity extends CheckoutActivity {

    // How long a video doubt waits for a teacher.
    public static final long WAIT_MILLIS = 120000L;

    public OtpLayoutBinding binding;
    public FirebaseViewModel firebaseViewModel;
    public String firebaseNode;
    public boolean finished = false;
    public TimerTickCounter timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_timer, null, false);
        CircularProgressBar progressBar = root.findViewById(R.id.progress_circular);
        binding = new OtpLayoutBinding((RelativeLayout) root, progressBar, (TextView) root.findViewById(R.id.time_left),
                (RelativeLayout) root.findViewById(R.id.layout), ToolbarBinding.bind(root.findViewById(R.id.toolbar)));
        setContentView(binding.root);
        setSupportActionBar(((ToolbarBinding) binding.actionView).toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.please_wait);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        firebaseNode = getIntent().getStringExtra("firebaseNode");
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);

        // The ring counts seconds, as the ticks set it.
        progressBar.setProgressMax(WAIT_MILLIS / 1000f);
        progressBar.setProgress(WAIT_MILLIS / 1000f);
        timer = new TimerTickCounter(this, WAIT_MILLIS);
        timer.start();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
