/*
 * The user's details arrive as a list, so a reader must pick an element and handle a null or empty
 * data first.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/userdetails: status, message and data.
 */
public class GeneralResponse {
    private int status;
    private String message;
    private List<GeneralModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GeneralModel> getData() {
        return data;
    }
}
