package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of Test_Series/test_section and its url form: status, message and data.
 */
public class TestSectionResponseModel {
    private int status;
    private String message;
    private List<TestSectionServerModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestSectionServerModel> getData() {
        return data;
    }
}
