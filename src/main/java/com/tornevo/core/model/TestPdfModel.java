/*
 * Carries a PDF test's title, link, save and free flags, marks, question count and time as
 * read-only strings. Nothing is parsed or checked here, so the numbers arrive as text.
 */
package com.tornevo.core.model;

/**
 * A test as a PDF.
 */
public class TestPdfModel {
    private String title;
    private String pdfUrl;
    private String saveFlag;
    private String freeFlag;
    private String marks;
    private String questions;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getMarks() {
        return marks;
    }

    public String getQuestions() {
        return questions;
    }

    public String getTime() {
        return time;
    }
}
