/*
 * Wraps one list of doubts with the reply's status and message; data is null, not empty, when
 * unassigned.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of doubt/get_doubt_list: status, message and data.
 */
public class DoubtListResponseModel {
    private int status;
    private String message;
    private List<DoubtListDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DoubtListDataModel> getData() {
        return data;
    }
}
