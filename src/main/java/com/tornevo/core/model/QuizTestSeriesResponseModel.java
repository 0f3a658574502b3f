package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/quiz_test_series and its url form: status, message and data.
 */
public class QuizTestSeriesResponseModel {
    private int status;
    private String message;
    private List<QuizTestSeriesDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizTestSeriesDataModel> getData() {
        return data;
    }
}
