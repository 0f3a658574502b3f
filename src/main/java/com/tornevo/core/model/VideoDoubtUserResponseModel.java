/*
 * Its list holds VideoDoubtUserDataModel items, which are Serializable; this wrapper itself is
 * not, and its unset fields read 0 or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/user_live_doubts: status, message and data.
 */
public class VideoDoubtUserResponseModel {
    private int status;
    private String message;
    private List<VideoDoubtUserDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoDoubtUserDataModel> getData() {
        return data;
    }
}
