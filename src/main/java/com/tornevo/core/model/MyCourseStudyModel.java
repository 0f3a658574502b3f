/*
 * Holds one subject's id, name and logo as strings; getters return them unchanged, and with no
 * setters an unfilled one reads null.
 */
package com.tornevo.core.model;

/**
 * A subject of a purchased course.
 */
public class MyCourseStudyModel {
    private String subjectid;
    private String subject_name;
    private String subject_logo;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getSubject_logo() {
        return subject_logo;
    }
}
