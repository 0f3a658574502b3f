package com.tornevo.core.model;

import com.google.gson.JsonElement;

/**
 * Reply of the calls whose data differs per call (pincode check, doubts, social links, media
 * urls, watch time and the others): status, message and the data as it came.
 */
public class CustomResponse {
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
