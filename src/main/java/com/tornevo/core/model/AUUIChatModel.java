package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Date;

/**
 * One help chat message as the ChatKit list shows it, built from an AdminUserChatModel: the
 * sender, the text, the flag telling user (0) from admin, when it was posted (epoch millis), the
 * author, contact details, read status and an attached image.
 */
public class AUUIChatModel implements IMessage {
    private String userId;
    private String userName;
    private String userComment;
    private String userFlag;
    private Long postedAt;
    private ChatUser user;
    private String userEmail;
    private String userPhone;
    private String readStatus;
    private String image;

    public AUUIChatModel() {
    }

    public AUUIChatModel(String userId, String userName, String userComment, String userFlag,
            Long postedAt, ChatUser user, String userEmail, String userPhone, String readStatus,
            String image) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.postedAt = postedAt;
        this.user = user;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.readStatus = readStatus;
        this.image = image;
    }

    @Override
    public String getText() {
        return userComment;
    }

    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        return postedAt == null ? null : new Date(postedAt);
    }
}
