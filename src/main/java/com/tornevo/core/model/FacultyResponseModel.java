/*
 * Wraps a course's teacher list with the reply's status and message; data is null rather than
 * empty when unassigned.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/instructors: status, message and data.
 */
public class FacultyResponseModel {
    private int status;
    private String message;
    private List<FacultyDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FacultyDataModel> getData() {
        return data;
    }
}
