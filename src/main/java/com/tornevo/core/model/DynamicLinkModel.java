package com.tornevo.core.model;

/**
 * An item to share as a link: its id, title, kind (path segment) and image.
 */
public class DynamicLinkModel {
    private String id;
    private String title;
    private String type;
    private String image;

    public DynamicLinkModel() {
    }

    public DynamicLinkModel(String id, String title, String type, String image) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
