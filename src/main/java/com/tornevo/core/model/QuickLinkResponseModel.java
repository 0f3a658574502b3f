/*
 * Wraps the quick links reply: a numeric status, a message and a list of title and url pairs,
 * which may be null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/quick_links: status, message and data.
 */
public class QuickLinkResponseModel {
    private int status;
    private String message;
    private List<QuickLinkDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuickLinkDataModel> getData() {
        return data;
    }
}
