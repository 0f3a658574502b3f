package com.tornevo.core.model;

/**
 * An HLS rendition: its height in pixels and URL.
 */
public class HlsQualityModel {
    private int res;
    private String url;

    public int getRes() {
        return res;
    }

    public String getUrl() {
        return url;
    }
}
