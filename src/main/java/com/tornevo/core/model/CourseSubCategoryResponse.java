package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/coursesubcategories and its drive form: the sub-category tabs.
 */
public class CourseSubCategoryResponse {
    private List<SubCategoryType> types;

    public List<SubCategoryType> getTypes() {
        return types;
    }
}
