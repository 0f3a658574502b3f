package com.tornevo.core.model;

/**
 * A quality choice of the player: its label and URL.
 */
public class CustomQualityModel {
    private String quality;
    private String url;

    public CustomQualityModel() {
    }

    public CustomQualityModel(String quality, String url) {
        this.quality = quality;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
