package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/test_series and the other test-series lists: status, message and data.
 */
public class TestSeriesResponseModel {
    private int status;
    private String message;
    private List<TestSeriesModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestSeriesModel> getData() {
        return data;
    }
}
