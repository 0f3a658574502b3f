/*
 * Serves the replies of two endpoints with one shape, its data a list of
 * YoutubeClassExamListModel; unset fields read 0 or null, and getData() returns the list itself.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/freeclassmaterialexamslist and get/examslist: status, message and data.
 */
public class YoutubeClassExamListResponse {
    private int status;
    private String message;
    private List<YoutubeClassExamListModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<YoutubeClassExamListModel> getData() {
        return data;
    }
}
