/*
 * Carries an int status, a message and a list of CategorizedBookDataModel categories; status reads
 * 0 and the list null when never set, so check both before iterating.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/getallproductcategory: status, message and data.
 */
public class CategorizedBookResponseModel {
    private int status;
    private String message;
    private List<CategorizedBookDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CategorizedBookDataModel> getData() {
        return data;
    }
}
