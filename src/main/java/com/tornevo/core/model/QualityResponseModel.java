package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/video_qualities_live_video and its url form: status, message and data.
 */
public class QualityResponseModel {
    private int status;
    private String message;
    private List<QualityModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QualityModel> getData() {
        return data;
    }
}
