package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/getposts and its url form: status, message and data.
 */
public class FeedResponseModel {
    private int status;
    private String message;
    private List<FeedDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FeedDataModel> getData() {
        return data;
    }
}
