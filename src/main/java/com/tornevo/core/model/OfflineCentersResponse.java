/*
 * Carries a reply's status code, message and list of OfflineCenterModel centres; nothing here
 * assigns them, so unfilled fields read 0 or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/zoomcategory: status, message and data.
 */
public class OfflineCentersResponse {
    private int status;
    private String message;
    private List<OfflineCenterModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OfflineCenterModel> getData() {
        return data;
    }
}
