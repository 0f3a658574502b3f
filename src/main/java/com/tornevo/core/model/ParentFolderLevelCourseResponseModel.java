/*
 * Wraps a parent folder courses reply: a numeric status, a message and a list of courses. The data
 * list can be null when the reply carries none.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/parent_folder_courses: status, message and data.
 */
public class ParentFolderLevelCourseResponseModel {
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
