/*
 * Fields and getters keep snake_case names. Nothing here assigns the three strings, so each
 * defaults to null.
 */
package com.tornevo.core.model;

/**
 * A chat room of a folder course.
 */
public class FolderCourseChatRoomModel {
    private String room_name;
    private String room_image;
    private String created_at;

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_image() {
        return room_image;
    }

    public String getCreated_at() {
        return created_at;
    }
}
