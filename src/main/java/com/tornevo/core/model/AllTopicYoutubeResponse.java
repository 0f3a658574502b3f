/*
 * Pairs an int status and a message with a list of AllTopicYoutubeClassModel topics; status
 * defaults to 0 and the list to null when never set, so callers check both before use.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/youtubeclasstopicapi and get/freeclassmaterialtopicapi: status, message and data.
 */
public class AllTopicYoutubeResponse {
    private int status;
    private String message;
    private List<AllTopicYoutubeClassModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllTopicYoutubeClassModel> getData() {
        return data;
    }
}
