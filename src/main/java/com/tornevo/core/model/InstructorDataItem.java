/*
 * A teacher's id, name and picture, exposed by getters only and null until filled from outside.
 */
package com.tornevo.core.model;

/**
 * A teacher (instructor).
 */
public class InstructorDataItem {
    private String id;
    private String name;
    private String picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
