package com.tornevo.core.model;

/**
 * One message of a live class chat.
 */
public class LiveChatModel {
    private String userName;
    private String userComment;
    // Epoch milliseconds; null when the message carries no time.
    private Long postedAt;

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public Long getPostedAt() {
        return postedAt;
    }

    @Override
    public String toString() {
        return "LiveChatModel(userName=" + userName + ", userComment=" + userComment
                + ", postedAt=" + postedAt + ")";
    }
}
