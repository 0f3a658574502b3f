package com.tornevo.core.model;

import com.google.gson.JsonElement;

/**
 * Reply of post/changename, post/changesecurity and the password reset: status, message and data.
 */
public class UpdateNameResponse {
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
