/*
 * Holds one category tab's id and examCategory text, both null until filled from outside these
 * methods, and prints the two through toString.
 */
package com.tornevo.core.model;

/**
 * A course category tab.
 */
public class CourseCategoryItem {
    private String id;
    private String examCategory;

    public String getId() {
        return id;
    }

    public String getExamCategory() {
        return examCategory;
    }

    @Override
    public String toString() {
        return "CourseCategoryItem(id=" + id + ", examCategory=" + examCategory + ")";
    }
}
