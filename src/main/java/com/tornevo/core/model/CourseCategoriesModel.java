package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the course category lists (get/coursecategories, get/coursecategories_by_id,
 * get/course_multiple_categories, get/gdcoursecategories_by_id and the url form): status,
 * message and data.
 */
public class CourseCategoriesModel {
    private int status;
    private String message;
    private List<CourseCategoryItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseCategoryItem> getData() {
        return data;
    }
}
