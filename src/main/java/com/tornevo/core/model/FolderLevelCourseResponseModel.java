package com.tornevo.core.model;

/**
 * Reply of get/folder_courses: status and message.
 */
public class FolderLevelCourseResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
