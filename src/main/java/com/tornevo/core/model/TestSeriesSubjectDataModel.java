package com.tornevo.core.model;

/**
 * A subject of a test series.
 */
public class TestSeriesSubjectDataModel {
    private String subjectname;
    private String subjectid;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }
}
