/*
 * Wraps a list of Google Drive courses with status and message; both the course-list call and the
 * by-teacher call fill this same type.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/google_drive_course_list and get/gdcourse_by_teacher_id: status, message and data.
 */
public class GoogleDriveCourseListResponse {
    private int status;
    private String message;
    private List<GoogleDriveCourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GoogleDriveCourseModel> getData() {
        return data;
    }
}
