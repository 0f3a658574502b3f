/*
 * Carries one reply's status code, message and list of study-material categories. With no setters
 * or constructor values, a new instance keeps 0 and nulls.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/studymaterial_unique_categories: status, message and data.
 */
public class StudyMaterialUniqueCategoryResponse {
    private int status;
    private String message;
    private List<StudyMaterialUniqueCategoryData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StudyMaterialUniqueCategoryData> getData() {
        return data;
    }
}
