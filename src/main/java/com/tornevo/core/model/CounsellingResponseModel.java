/*
 * Carries an int status, a message and a list of CounsellingDataModel offers; getData() returns
 * null, not an empty list, when the list was never set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/counsellinglist: status, message and data.
 */
public class CounsellingResponseModel {
    private int status;
    private String message;
    private List<CounsellingDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CounsellingDataModel> getData() {
        return data;
    }
}
