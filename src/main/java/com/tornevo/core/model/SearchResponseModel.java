package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/search and get/eligible_items: status, message and data.
 */
public class SearchResponseModel {
    private int status;
    private String message;
    private List<EligibilityListModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<EligibilityListModel> getData() {
        return data;
    }
}
