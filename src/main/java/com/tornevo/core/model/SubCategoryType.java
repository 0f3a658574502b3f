package com.tornevo.core.model;

/**
 * One sub-category tab of a course category.
 */
public class SubCategoryType {
    private String type;

    public SubCategoryType() {
    }

    public SubCategoryType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
