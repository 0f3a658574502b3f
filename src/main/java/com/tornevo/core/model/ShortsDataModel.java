package com.tornevo.core.model;

/**
 * One short video, as get/shorts lists them: the link it plays from.
 */
public class ShortsDataModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
