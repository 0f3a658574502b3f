package com.tornevo.core.model;

/**
 * Reply of get/livedoubt_sub_by_exam: status and message.
 */
public class CourseLiveDoubtSubjectResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
