package com.tornevo.core.model;

/**
 * A category of study material.
 */
public class StudyMaterialUniqueCategoryData {
    private String category;

    public String getCategory() {
        return category;
    }
}
