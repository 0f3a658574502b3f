package com.tornevo.core.model;

/**
 * A marketing notification picked at random and kept until it is shown.
 */
public class RandomNotificationModel {
    private String id;
    private String title;
    private String image;
    // Epoch milliseconds at which the notification is due.
    private long notifyWhen;

    public void setNotifyWhen(long notifyWhen) {
        this.notifyWhen = notifyWhen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
