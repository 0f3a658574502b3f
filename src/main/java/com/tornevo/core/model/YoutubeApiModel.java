/*
 * Its data lists YoutubeApiResponseItem entries, which have no fields, so only the number of
 * entries can be read; unset fields read 0 or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of youtube/get_random_apikeys: status, message and data.
 */
public class YoutubeApiModel {
    private int status;
    private String message;
    private List<YoutubeApiResponseItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<YoutubeApiResponseItem> getData() {
        return data;
    }
}
