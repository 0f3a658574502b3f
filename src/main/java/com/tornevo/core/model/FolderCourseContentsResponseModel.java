package com.tornevo.core.model;

/**
 * Reply of get/folder_contents, get/parent_folder_contents and the url form: status and
 * message.
 */
public class FolderCourseContentsResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
