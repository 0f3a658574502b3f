package com.tornevo.core.model;

import java.io.Serializable;

/**
 * An app category.
 */
public class AppCategoryDataModel implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
