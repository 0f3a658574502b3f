package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FacultyDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.interfaces.ViewStateListener;
import app.network.ApiClient;

/**
 * The teachers of a course (get/instructors), for the faculty section of the course screens;
 * nothing to show arrives as an empty list.
 */
public class FacultyViewModel extends ViewModel {

    /** The last flag is false at every call and changes nothing in the request. */
    public void getFaculties(String courseId, boolean isFolderCourse, final ViewStateListener listener, boolean flag) {
        Map<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiClient.getInstance().getApi().fetchFaculty(params).enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> listener.showFaculties(body.getData()), () -> listener.showFaculties(new ArrayList<FacultyDataModel>())));
    }
}
