/*
 * Holds a notification's title and link; nothing here sets them, so both start null.
 */
package com.tornevo.core.model;

/**
 * A job alert.
 */
public class JobNotification {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
