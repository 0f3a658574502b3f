package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.listeners.ChecksumListener;
import app.ui.VideoCourseDetailFragment;

import com.examo.android.R;
import com.tornevo.core.model.Checksum;

import timber.log.Timber;

/**
 * The video-first detail of the course picked in a list, shown by VideoCourseDetailFragment, which
 * buys it through this screen.
 */
public class CourseExploreActivity extends CheckoutActivity implements ChecksumListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new VideoCourseDetailFragment()).commit();
        }
    }

    /** Creates the gateway order for the course (and the book when chosen) and opens the gateway. */
    public void onProceed(int itemId, int itemType, String title, String price, int isBookSelected, int isStudyMaterialSelected) {
        courseViewModel.callPaymentApi(this, itemId, itemType, title, price, this, 0, isStudyMaterialSelected, isBookSelected);
    }

    /** The course is bought: this screen is left for the list it was opened from. */
    public void onPurchaseCompleted() {
        finish();
    }

    /**
     * The checksum (Paytm) gateway is not part of this app, so a signed order cannot be paid here
     * and the purchase ends as failed.
     */
    @Override
    public void onChecksumGenerated(Checksum checksum, String orderId, String amount) {
        Timber.d("Checksum order %s for %s", orderId, amount);
        dismissProgress();
        showPaymentFailedDialog();
    }

    @Override
    public void onChecksumFailed(String message) {
        dismissProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
