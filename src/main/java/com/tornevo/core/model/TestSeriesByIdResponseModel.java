package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of Test_Series/test_series_by_id and its url form: status, message and data.
 */
public class TestSeriesByIdResponseModel {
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
