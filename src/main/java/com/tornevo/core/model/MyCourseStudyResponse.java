package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/allsubjectfrmlivecourseclass and its url form: status, message and data.
 */
public class MyCourseStudyResponse {
    private int status;
    private String message;
    private List<MyCourseStudyModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MyCourseStudyModel> getData() {
        return data;
    }
}
