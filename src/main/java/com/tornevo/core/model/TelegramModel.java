/*
 * Holds a group's name and link as read-only strings that the class never sets.
 */
package com.tornevo.core.model;

/**
 * A Telegram group.
 */
public class TelegramModel {
    private String group_name;
    private String link;

    public String getGroup_name() {
        return group_name;
    }

    public String getLink() {
        return link;
    }
}
