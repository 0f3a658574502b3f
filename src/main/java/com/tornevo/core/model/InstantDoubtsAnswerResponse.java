package com.tornevo.core.model;

/**
 * Reply of post/doubtnut_view_answer: status and message.
 */
public class InstantDoubtsAnswerResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
