/*
 * Stand-in for islamkhsh CardSlider's CardSliderViewPager (not served here). androidx ViewPager2 is
 * final, so this is a FrameLayout holding a horizontal RecyclerView that snaps one card at a time
 * and shows the RecyclerView.Adapter it is given.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardSliderViewPager extends FrameLayout {
    private final RecyclerView recyclerView;

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    // Kotlin callers write `pager.adapter = ...`, which needs the getter too.
    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }
}
