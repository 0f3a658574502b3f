package com.tornevo.core.model;

import java.io.Serializable;

/**
 * What the in-app player plays: a video URL and its title.
 */
public class CustomExoPlayerBundle implements Serializable {
    private String url;
    private String title;

    public CustomExoPlayerBundle() {
    }

    public CustomExoPlayerBundle(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
