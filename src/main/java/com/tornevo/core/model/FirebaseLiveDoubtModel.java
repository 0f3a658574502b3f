package com.tornevo.core.model;

/**
 * A live doubt as written to the database node of the course: the course, title and
 * description, who asks it, the answer (empty until given) and its status.
 */
public class FirebaseLiveDoubtModel {
    private String courseId;
    private String title;
    private String description;
    private String userId;
    private String userName;
    private String answer;
    private long status;

    public FirebaseLiveDoubtModel() {
    }

    public FirebaseLiveDoubtModel(String courseId, String title, String description, String userId,
            String userName, String answer, long status) {
        this.courseId = courseId;
        this.title = title;
        this.description = description;
        this.userId = userId;
        this.userName = userName;
        this.answer = answer;
        this.status = status;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAnswer() {
        return answer;
    }

    public long getStatus() {
        return status;
    }
}
