package com.tornevo.core.model;

/**
 * A comment to post on a doubt: the doubt, the text, who writes it and the image and audio
 * attached.
 */
public class AddDoubtCommentModel {
    private String doubtId;
    private String comment;
    private String userId;
    private String userName;
    private String image;
    private String audio;

    public AddDoubtCommentModel() {
    }

    public AddDoubtCommentModel(String doubtId, String comment, String userId, String userName,
            String image, String audio) {
        this.doubtId = doubtId;
        this.comment = comment;
        this.userId = userId;
        this.userName = userName;
        this.image = image;
        this.audio = audio;
    }

    public String getDoubtId() {
        return doubtId;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
