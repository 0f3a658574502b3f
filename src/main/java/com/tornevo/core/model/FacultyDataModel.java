/*
 * A teacher's name, subject and image, read through getters. Being Serializable, a whole instance
 * can go through standard Java serialization.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A teacher of a course.
 */
public class FacultyDataModel implements Serializable {
    private String name;
    private String subject;
    private String image;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getImage() {
        return image;
    }
}
