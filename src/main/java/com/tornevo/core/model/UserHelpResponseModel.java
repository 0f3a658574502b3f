/*
 * Holds the help requests as UserHelpDataModel items; there are no setters or initialisers, so an
 * unset list comes back as null, not empty.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/userhelp: status, message and data.
 */
public class UserHelpResponseModel {
    private int status;
    private String message;
    private List<UserHelpDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<UserHelpDataModel> getData() {
        return data;
    }
}
