package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/courselist (endpoint) and get/course_by_teacher_id: status, message and data.
 */
public class TeacherPaidCourseResponseModel {
    private int status;
    private String message;
    private List<TeacherPaidCourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TeacherPaidCourseModel> getData() {
        return data;
    }
}
