package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.StackCourseFragment;

import com.examo.android.R;

/**
 * The courses of the study pass chosen on the home screen (kept under SELECTED_STUDYPASS), by
 * category, as StackCourseFragment loads them from the pass's own server. A course opens and is
 * bought as in the paid course list.
 */
public class StudyPassActivity extends CourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.all_courses);
    }

    @Override
    protected Fragment listFragment() {
        return new StackCourseFragment();
    }
}
