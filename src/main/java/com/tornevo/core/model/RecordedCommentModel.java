package com.tornevo.core.model;

import java.util.List;

/**
 * A comment on a recorded lecture, as stored in the realtime database. postedAt is the
 * server timestamp placeholder when sent and the time in milliseconds when read.
 */
public class RecordedCommentModel {
    private String userId;
    private String userName;
    private String userComment;
    private Object postedAt;
    private List<RecordedCommentModel> replies;

    public RecordedCommentModel() {
    }

    public RecordedCommentModel(String userId, String userName, String userComment,
            Object postedAt, List<RecordedCommentModel> replies) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
        this.replies = replies;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }

    public List<RecordedCommentModel> getReplies() {
        return replies;
    }
}
