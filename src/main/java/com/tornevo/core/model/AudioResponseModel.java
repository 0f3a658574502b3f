/*
 * Carries an int status, a message and a list of AudioModel entries, each getter returning its
 * field as is; an unset list returns null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/audio_class: status, message and data.
 */
public class AudioResponseModel {
    private int status;
    private String message;
    private List<AudioModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AudioModel> getData() {
        return data;
    }
}
