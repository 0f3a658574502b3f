/*
 * Carries one reply's status code, message and list of short videos. Nothing here sets them, so a
 * new instance holds 0 and nulls.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/shorts: status, message and data.
 */
public class ShortsResponseModel {
    private int status;
    private String message;
    private List<ShortsDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ShortsDataModel> getData() {
        return data;
    }
}
