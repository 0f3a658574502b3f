/*
 * Stand-in for Smarteist AutoImageSlider's SliderView (not served here). A FrameLayout holding a
 * ViewPager that shows the pages of the SliderViewAdapter it is given; once startAutoCycle() is
 * called it moves to the next page every scroll-time seconds, in the set auto-cycle direction.
 * The indicator and transform settings are stored.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Holds a ViewPager that shows the adapter's pages. Once startAutoCycle is called, a repeating
 * step turns one page every scroll-time seconds; it is removed on detach and posted again on
 * attach. In this stub the indicator colours, indicator animation and transform animation are only
 * stored, so no indicator is drawn and no page transformer is set, unlike the library, which
 * applies both.
 */
public class SliderView extends FrameLayout {
    // Auto-cycle directions, as the app passes them to setAutoCycleDirection.
    private static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    private static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    private static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager viewPager;
    private SliderViewAdapter<?> adapter;
    private IndicatorAnimationType indicatorAnimation;
    private SliderAnimations transformAnimation;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    // In back-and-forth mode: true while moving towards the last page.
    private boolean movingForward = true;

    private final Runnable cycleStep = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        this.indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.transformAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        this.indicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        this.indicatorUnselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
        if (autoCycle) {
            removeCallbacks(cycleStep);
            postDelayed(cycleStep, seconds * 1000L);
        }
    }

    public void startAutoCycle() {
        autoCycle = true;
        removeCallbacks(cycleStep);
        postDelayed(cycleStep, scrollTimeInSec * 1000L);
    }

    private void showNextPage() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) return;
        int current = viewPager.getCurrentItem();
        int next;
        if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
            next = current == 0 ? count - 1 : current - 1;
        } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (current == count - 1) movingForward = false;
            else if (current == 0) movingForward = true;
            next = movingForward ? current + 1 : current - 1;
        } else {
            next = (current + 1) % count;
        }
        viewPager.setCurrentItem(next, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            removeCallbacks(cycleStep);
            postDelayed(cycleStep, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycleStep);
        super.onDetachedFromWindow();
    }
}
