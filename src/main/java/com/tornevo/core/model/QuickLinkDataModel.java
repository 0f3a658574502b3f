package com.tornevo.core.model;

/**
 * One quick link: its title and the page it opens.
 */
public class QuickLinkDataModel {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
