package com.tornevo.core.model;

/**
 * One current-affairs byte: title, text (HTML) and image.
 */
public class CurrentAffairBytesModel {
    private String title;
    private String description;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
