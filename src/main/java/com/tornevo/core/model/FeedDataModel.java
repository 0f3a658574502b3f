package com.tornevo.core.model;

/**
 * A post of the feed; itemType says whether it shows a video, a link or an item.
 */
public class FeedDataModel {
    private String id;
    private String itemId;
    private String itemType;
    private String title;
    private String url;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
