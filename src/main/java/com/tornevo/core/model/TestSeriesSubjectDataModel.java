package com.tornevo.core.model;

/**
 * A subject of a test series.
 */
public class TestSeriesSubjectDataModel {
    private String subjectid;

    public String getSubjectid() {
        return subjectid;
    }
}
