/*
 * Holds a reply's integer status, its message and a list of teachers; each field is read through a
 * getter, and no method of the class assigns any of them.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/getteacherbycourse: status, message and data.
 */
public class TeacherCourseResponseModel {
    private int status;
    private String message;
    private List<TeacherModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TeacherModel> getData() {
        return data;
    }
}
