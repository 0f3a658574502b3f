package com.tornevo.core.activity;

/**
 * The course screen as the click handlers of its free-enrolment and installment buttons see it.
 */
public final class SliderCourseHolder {
    public final SliderCourseActivity activity;

    public SliderCourseHolder(SliderCourseActivity activity) {
        this.activity = activity;
    }
}
