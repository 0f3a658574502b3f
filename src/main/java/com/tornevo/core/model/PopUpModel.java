package com.tornevo.core.model;

/**
 * A pop-up: title, image and what a tap opens (typeFlag with itemId or url).
 */
public class PopUpModel {
    private String id;
    private String title;
    private String imageLink;
    private String typeFlag;
    private String itemId;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUrl() {
        return url;
    }
}
