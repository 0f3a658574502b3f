/*
 * A read-only view of one comment in a doubt's thread. No constructor or setter assigns the seven
 * string fields, so each stays null until filled from outside, and the getters return them
 * unchanged.
 */
package com.tornevo.core.model;

/**
 * A comment on a doubt, with an optional image and audio.
 */
public class DoubtCommentDataModel {
    private String id;
    private String userId;
    private String userName;
    private String comment;
    private String image;
    private String audio;
    private String datetime;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getDatetime() {
        return datetime;
    }
}
