package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/alltopicfrmlivecourseclass and its url form: status, message and data.
 */
public class AllTopicResponse {
    private int status;
    private String message;
    private List<AllTopicModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllTopicModel> getData() {
        return data;
    }
}
