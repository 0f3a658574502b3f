/*
 * Holds a list of YoutubeClassStudyModel subjects; the fields have no setters or initialisers, so
 * status reads 0 and getData() null until filled.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/youtubeclassstudyapi: status, message and data.
 */
public class YoutubeClassStudyResponse {
    private int status;
    private String message;
    private List<YoutubeClassStudyModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<YoutubeClassStudyModel> getData() {
        return data;
    }
}
