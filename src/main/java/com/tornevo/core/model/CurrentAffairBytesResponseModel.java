/*
 * Holds one decoded list of current-affairs bytes with its status and message. Nothing in the
 * class assigns the fields, so each keeps its Java default until filled from outside.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/current_affairs_byte: status, message and data.
 */
public class CurrentAffairBytesResponseModel {
    private int status;
    private String message;
    /**
     * Null, not an empty list, when nothing was assigned, so check it before iterating.
     */
    private List<CurrentAffairBytesModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CurrentAffairBytesModel> getData() {
        return data;
    }
}
