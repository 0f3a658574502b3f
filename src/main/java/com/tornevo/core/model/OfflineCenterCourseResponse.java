/*
 * Carries a reply's status code, message and list of OfflineCenterCourseModel courses; with no
 * setters, unfilled fields read 0 or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/zoomcategory_courselist: status, message and data.
 */
public class OfflineCenterCourseResponse {
    private int status;
    private String message;
    private List<OfflineCenterCourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OfflineCenterCourseModel> getData() {
        return data;
    }
}
