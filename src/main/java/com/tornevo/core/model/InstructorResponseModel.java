/*
 * Wraps the teacher list with status and message; data stays null when unassigned.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/teacherlist: status, message and data.
 */
public class InstructorResponseModel {
    private int status;
    private String message;
    private List<InstructorDataItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<InstructorDataItem> getData() {
        return data;
    }
}
