/*
 * Carries one reply's status code, message and list of book-store sub-categories. Nothing here
 * assigns them, so a new instance keeps 0 and nulls.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/getallproductsubcatbycat: status, message and data.
 */
public class SubCategoryResponseModel {
    private int status;
    private String message;
    private List<SubCategoryDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SubCategoryDataModel> getData() {
        return data;
    }
}
