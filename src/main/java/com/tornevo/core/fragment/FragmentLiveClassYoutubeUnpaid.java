package com.tornevo.core.fragment;

import androidx.fragment.app.Fragment;

import com.tornevo.core.model.CourseModel;

/** The live class screen for a user who has not bought the course it belongs to. */
public class FragmentLiveClassYoutubeUnpaid extends Fragment {
    /** The course the class belongs to; its buy button pays for it. */
    public CourseModel courseModel;
}
