/*
 * Steps through the onboarding pager: Next advances one page or finishes the screen on the last,
 * Skip finishes at once, and a page-change listener switches the Next button's label to "Done" on
 * the last page.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.adapter.OnboardingPagerAdapter;
import app.listeners.CheckoutActivity;

import com.examo.android.R;

/**
 * The app tutorial (help screen): the app's introduction pages, one at a time; "Next" moves on and
 * closes the tutorial after the last page, "Skip" closes it.
 */
public final class AppTutorialActivity extends CheckoutActivity {
    public ViewPager viewPager;
    public OnboardingPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_tutorial);
        viewPager = findViewById(R.id.view_pager);
        adapter = new OnboardingPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        Button next = findViewById(R.id.next);
        next.setOnClickListener(v -> {
            int page = viewPager.getCurrentItem();
            // With 4 pages, positions 0 to 2 advance and position 3 finishes the screen.
            if (page < adapter.getCount() - 1) {
                viewPager.setCurrentItem(page + 1);
            } else {
                finish();
            }
        });
        findViewById(R.id.skip).setOnClickListener(v -> finish());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last position gets "Done"; with 4 pages, position 3 shows "Done" and
                // moving back to 2 restores "Next".
                next.setText(position == adapter.getCount() - 1 ? "Done" : "Next");
            }
        });
    }
}
