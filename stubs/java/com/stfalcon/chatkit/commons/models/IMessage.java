/*
 * Stand-in for stfalcon ChatKit's commons.models.IMessage (not served here). What a chat message
 * must give MessagesListAdapter to be shown: its text, its author and when it was written.
 */
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getText();

    IUser getUser();

    Date getCreatedAt();
}
