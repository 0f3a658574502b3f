package com.tornevo.core.model;

/**
 * One category of the dynamic PDF notes: its id, title and image.
 */
public class PDFNotesDynamicDataModel {
    private String id;
    private String title;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
