package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/slider and get/studypass_slider: status, message and data.
 */
public class SliderResponse {
    private int status;
    private String message;
    private List<SliderModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SliderModel> getData() {
        return data;
    }
}
