/*
 * Carries an int status, a message and the list of AppCategoryDataModel categories; a list never
 * set stays null, so getData() needs a null check.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/app_categories: status, message and data.
 */
public class AppCategoryResponseModel {
    private int status;
    private String message;
    private List<AppCategoryDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AppCategoryDataModel> getData() {
        return data;
    }
}
