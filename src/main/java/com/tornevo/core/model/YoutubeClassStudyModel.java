package com.tornevo.core.model;

/**
 * A subject of the free classes.
 */
public class YoutubeClassStudyModel {
    private String subjectid;

    public String getSubjectid() {
        return subjectid;
    }
}
