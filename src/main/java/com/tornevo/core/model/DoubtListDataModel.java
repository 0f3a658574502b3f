/*
 * Describes one student doubt as eight strings that nothing here assigns, so each is null until
 * filled from outside. Implementing Serializable lets a whole instance go through standard Java
 * object serialization.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A doubt asked by a student, with an optional image and audio.
 */
public class DoubtListDataModel implements Serializable {
    private String id;
    private String examId;
    private String userId;
    private String userName;
    private String doubt;
    private String image;
    private String audio;
    /**
     * The date and time stay a raw string, and nothing in this class parses them.
     */
    private String datetime;

    public String getId() {
        return id;
    }

    public String getExamId() {
        return examId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getDatetime() {
        return datetime;
    }
}
