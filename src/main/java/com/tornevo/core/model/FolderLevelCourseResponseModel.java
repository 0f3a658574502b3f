package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/folder_courses: status, message and the folder's rows (sub-folders and courses).
 */
public class FolderLevelCourseResponseModel {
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
