/*
 * Its data is a list of LiveVideoModel entries; with no initialisers, status reads 0 and getData()
 * returns null until the fields are set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/purchasedlivecourseclassbytypev2: status, message and data.
 */
public class TimeTableResponse {
    private int status;
    private String message;
    private List<LiveVideoModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LiveVideoModel> getData() {
        return data;
    }
}
