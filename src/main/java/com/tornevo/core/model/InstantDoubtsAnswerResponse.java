package com.tornevo.core.model;

/**
 * Reply of post/doubtnut_view_answer: status, message and the answer (its video and the id its
 * watch report is sent under).
 */
public class InstantDoubtsAnswerResponse {
    private int status;
    private String message;
    private Answer data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Answer getData() {
        return data;
    }

    public static class Answer {
        private String videoUrl;
        private String viewId;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getViewId() {
            return viewId;
        }
    }
}
