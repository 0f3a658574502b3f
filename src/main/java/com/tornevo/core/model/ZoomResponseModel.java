/*
 * Its data is a list of ZoomRecordModel recordings; getData() returns that list object itself, or
 * null when no data was set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/zoomclasses: status, message and data.
 */
public class ZoomResponseModel {
    private int status;
    private String message;
    private List<ZoomRecordModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ZoomRecordModel> getData() {
        return data;
    }
}
