/*
 * Holds one subject's id, name and logo as strings; it has getters only, so nothing here sets or
 * checks them.
 */
package com.tornevo.core.model;

/**
 * A subject of the free classes.
 */
public class YoutubeClassStudyModel {
    private String subjectname;
    private String subjectLogo;
    private String subjectid;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getSubjectLogo() {
        return subjectLogo;
    }
}
