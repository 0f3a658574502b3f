package com.tornevo.core.model;

/**
 * A doubt to post: its text, the exam, who asks it, the course and teacher it is for and its photo.
 * The screen hands the photo over as it encoded it (Base64) and as the address that its upload
 * returned, which the doubt carries as its image. No audio goes with a doubt.
 */
public class AddDoubtModel {
    private String doubt;
    private String examId;
    private String userId;
    private String userName;
    private String courseId;
    private String teacherId;
    private String encodedImage;
    private String teacherName;
    private String image;
    private String audio;

    public AddDoubtModel() {
    }

    public AddDoubtModel(String doubt, String examId, String userId, String userName,
            String courseId, String teacherId, String encodedImage, String teacherName, String image) {
        this.doubt = doubt;
        this.examId = examId;
        this.userId = userId;
        this.userName = userName;
        this.courseId = courseId;
        this.teacherId = teacherId;
        this.encodedImage = encodedImage;
        this.teacherName = teacherName;
        this.image = image;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getExamId() {
        return examId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getImage() {
        return image;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getAudio() {
        return audio;
    }
}
