package com.tornevo.core.model;

/**
 * One sub-category of the book store.
 */
public class SubCategoryDataModel {
    private String subCategory;

    public String getSubCategory() {
        return subCategory;
    }
}
