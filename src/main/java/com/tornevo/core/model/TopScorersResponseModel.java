package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/get_top_test_scorers and get/get_top_quiz_scorers: status, message and data.
 */
public class TopScorersResponseModel {
    private int status;
    private String message;
    private List<TopScorerItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TopScorerItem> getData() {
        return data;
    }
}
