package com.tornevo.core.model;

/**
 * Reply of post/update_user_app_category: status and message.
 */
public class AppCategoryPostResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
