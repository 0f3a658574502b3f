package com.tornevo.core.model;

/**
 * Reply of get/livedoubt_examsubtopic: status and message.
 */
public class CourseLiveDoubtExamResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
