package com.tornevo.core.model;

/**
 * A teacher who answers doubts.
 */
public class TeacherModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
