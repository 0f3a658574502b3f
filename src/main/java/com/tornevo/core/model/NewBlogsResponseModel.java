/*
 * Carries a reply's status code, message and list of NewBlogsDataModel posts; with no setters,
 * unfilled fields read 0 or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/blogsv2: status, message and data.
 */
public class NewBlogsResponseModel {
    private int status;
    private String message;
    private List<NewBlogsDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewBlogsDataModel> getData() {
        return data;
    }
}
