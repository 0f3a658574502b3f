/*
 * Holds a subjective test's id, title, PDF link and free flag as read-only strings; the class
 * itself never assigns them.
 */
package com.tornevo.core.model;

/**
 * A subjective (PDF) test.
 */
public class TestSubjectiveModel {
    private String id;
    private String title;
    private String pdfUrl;
    private String freeFlag;

    public String getTitle() {
        return title;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getId() {
        return id;
    }
}
