package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * The author of a help chat message, as ChatKit shows it: id, name and avatar.
 */
public class ChatUser implements IUser {
    private String id;
    private String name;
    private String avatar;

    public ChatUser() {
    }

    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
