package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/test_titleV2, get/test_titlebycourseidv2 and their url forms: status, message and
 * data.
 */
public class TestTitleResponseModel {
    private int status;
    private String message;
    private List<TestTitleModel> data;
    // The series' PDF tests (get/test_titleV2).
    private List<TestPdfModel> pdf;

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
}
