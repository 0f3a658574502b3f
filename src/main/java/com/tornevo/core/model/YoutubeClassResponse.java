/*
 * Its data is a list of FreeClassModel entries; nothing here defaults the fields, so getData() is
 * null when the reply set no data.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/youtubeclassbyexamandtypev2: status, message and data.
 */
public class YoutubeClassResponse {
    private int status;
    private String message;
    private List<FreeClassModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FreeClassModel> getData() {
        return data;
    }
}
