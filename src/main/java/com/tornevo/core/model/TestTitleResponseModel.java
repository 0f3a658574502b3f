package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/test_titleV2, get/test_titlebycourseidv2 and their url forms: status, message and
 * data (the tests), with the series' PDF and subjective tests.
 */
public class TestTitleResponseModel {
    private int status;
    private String message;
    private List<TestTitleModel> data;
    // The series' PDF tests (get/test_titleV2).
    private List<TestPdfModel> pdf;
    // Its subjective tests.
    private List<TestSubjectiveModel> subjective;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestTitleModel> getData() {
        return data;
    }

    public List<TestPdfModel> getPdf() {
        return pdf;
    }

    public List<TestSubjectiveModel> getSubjective() {
        return subjective;
    }
}
