package com.tornevo.core.model;

/**
 * One progressive file of a video: the url it plays from.
 */
public class Progressive {
    private String url;

    public String getUrl() {
        return url;
    }
}
