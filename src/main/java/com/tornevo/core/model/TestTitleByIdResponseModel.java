/*
 * Carries a reply's integer status, message and list of test entries. Every field is read-only,
 * and the list is returned without copying.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/test_title_by_id: status, message and data.
 */
public class TestTitleByIdResponseModel {
    private int status;
    private String message;
    private List<TestTitleModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestTitleModel> getData() {
        return data;
    }
}
