/*
 * Holds one app category's id, title and selected flag; it implements Serializable, and selected
 * reads false while never set.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * An app category.
 */
public class AppCategoryDataModel implements Serializable {
    private String title;
    private boolean selected;
    private String id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }
}
