package com.tornevo.core.model;

/**
 * Body of post/revisionclass: the course, the exam, subject and topic asked for, a comment and
 * the user.
 */
public class RequestFormPostModel {
    private String courseId;
    private String exam;
    private String comment;
    private String subject;
    private String topic;
    private String userId;

    public RequestFormPostModel() {
    }

    public RequestFormPostModel(String courseId, String exam, String comment, String subject,
            String topic, String userId) {
        this.courseId = courseId;
        this.exam = exam;
        this.comment = comment;
        this.subject = subject;
        this.topic = topic;
        this.userId = userId;
    }
}
