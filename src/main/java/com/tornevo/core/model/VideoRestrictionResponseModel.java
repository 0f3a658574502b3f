package com.tornevo.core.model;

import com.google.gson.JsonElement;

/**
 * Reply of get/canviewvideo: status, message and the data as sent.
 */
public class VideoRestrictionResponseModel {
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
