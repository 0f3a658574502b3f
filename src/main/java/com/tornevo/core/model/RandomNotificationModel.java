package com.tornevo.core.model;

/**
 * A marketing notification picked at random and kept until it is shown.
 */
public class RandomNotificationModel {
    // Epoch milliseconds at which the notification is due.
    private long notifyWhen;

    public void setNotifyWhen(long notifyWhen) {
        this.notifyWhen = notifyWhen;
    }
}
