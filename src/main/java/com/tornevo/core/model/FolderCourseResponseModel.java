package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/featuredcourselistnewv2, get/courselistnewv2 and get/coursenew_by_idv2: status,
 * message and data.
 */
public class FolderCourseResponseModel {
    private int status;
    private String message;
    private List<CourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseModel> getData() {
        return data;
    }
}
