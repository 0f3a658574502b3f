/*
 * Carries an int status, a message and a list of ComboModel offers; an unset list returns null
 * rather than an empty list.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/getcombo: status, message and data.
 */
public class ComboResponseModel {
    private int status;
    private String message;
    private List<ComboModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ComboModel> getData() {
        return data;
    }
}
