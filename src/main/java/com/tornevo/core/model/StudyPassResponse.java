package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/teacherlistv2 and get/bharatstudy_mycourse_teacher_list: status, message and data.
 */
public class StudyPassResponse {
    private int status;
    private String message;
    private List<StudyPassDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StudyPassDataModel> getData() {
        return data;
    }
}
