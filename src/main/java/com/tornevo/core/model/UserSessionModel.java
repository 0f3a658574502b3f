package com.tornevo.core.model;

import com.google.gson.JsonElement;

/**
 * Reply of post/user_sessions: status, message and the data as sent.
 */
public class UserSessionModel {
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
