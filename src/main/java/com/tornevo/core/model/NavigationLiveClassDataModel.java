/*
 * Holds a featured class's title and video id, both null until filled; toString prints the two
 * together in readable form.
 */
package com.tornevo.core.model;

/**
 * A featured (YouTube) class.
 */
public class NavigationLiveClassDataModel {
    private String title;
    private String videoId;

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    @Override
    public String toString() {
        return "NavigationLiveClassDataModel(title=" + title + ", videoId=" + videoId + ")";
    }
}
