/*
 * Carries a reply's status code, message and list of NoteCategoryModel categories; any field never
 * filled reads 0 or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/notes_unique_categories: status, message and data.
 */
public class NoteCategoryResponseModel {
    private int status;
    private String message;
    private List<NoteCategoryModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NoteCategoryModel> getData() {
        return data;
    }
}
