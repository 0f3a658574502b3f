package com.tornevo.core.model;

import com.google.gson.JsonElement;

/**
 * Reply of get/fetchVideoDetailsById and its url form: status, message and the data as sent.
 */
public class VideoDetailsResponseModel {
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
