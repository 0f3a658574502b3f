/*
 * Stand-in for MPAndroidChart's animation.Easing (not served here). The easing curves the app
 * animates its charts with, as TimeInterpolators for the chart's ValueAnimator.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    // Slow start, speeding up: t².
    public static final EasingFunction EaseInQuad = input -> input * input;

    // Quadratic ease in for the first half, ease out for the second.
    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2f * input * input
            : 1f - 2f * (1f - input) * (1f - input);
}
