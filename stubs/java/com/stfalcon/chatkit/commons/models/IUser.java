/*
 * Stand-in for stfalcon ChatKit's commons.models.IUser (not served here). The author of a message:
 * the id tells the sender's own messages apart, the name is shown above the text.
 */
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();
}
