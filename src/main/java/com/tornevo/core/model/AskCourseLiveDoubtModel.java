package com.tornevo.core.model;

/**
 * A live doubt to post for a course: the image, the course, title and description, the user,
 * and the api url and app name it is sent from.
 */
public class AskCourseLiveDoubtModel {
    private String image;
    private String courseId;
    private String title;
    private String description;
    private String userId;
    private String apiUrl;
    private String appName;
    private String userName;

    public AskCourseLiveDoubtModel() {
    }

    public AskCourseLiveDoubtModel(String image, String courseId, String title, String description,
            String userId, String apiUrl, String appName, String userName) {
        this.image = image;
        this.courseId = courseId;
        this.title = title;
        this.description = description;
        this.userId = userId;
        this.apiUrl = apiUrl;
        this.appName = appName;
        this.userName = userName;
    }
}
