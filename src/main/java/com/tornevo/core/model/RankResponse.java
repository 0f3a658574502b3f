package com.tornevo.core.model;

/**
 * Reply of get/get_test_rankv2, get/get_quiz_rank and the url form: status, message and data.
 */
public class RankResponse {
    private int status;
    private String message;
    private RankModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RankModel getData() {
        return data;
    }
}
