package com.tornevo.core.model;

/**
 * One category of notes, as get/notes_unique_categories lists them.
 */
public class NoteCategoryModel {
    private String category;

    public String getCategory() {
        return category;
    }
}
