package com.tornevo.core.model;

/**
 * Reply of get/livedoubt_topic_by_exam_sub: status and message.
 */
public class CourseLiveDoubtTopicResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
