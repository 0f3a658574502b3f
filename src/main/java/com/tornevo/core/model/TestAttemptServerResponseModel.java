package com.tornevo.core.model;

import com.google.gson.JsonElement;

/**
 * Reply of Test_Series/end_test_attemptv4 and Test_Series/test_attempt_with_urls: status, message
 * and the data as sent.
 */
public class TestAttemptServerResponseModel {
    private int status;
    private String message;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
