/*
 * Implements Serializable so that a whole instance can be put in a Bundle or Intent extra; all
 * four fields are strings with getters only and no setters.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A video doubt asked by the user, with its photo.
 */
public class VideoDoubtUserDataModel implements Serializable {
    private String videoUrl;
    private String acceptedByTeacherId;
    private String doubtKey;
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAcceptedByTeacherId() {
        return acceptedByTeacherId;
    }

    public String getDoubtKey() {
        return doubtKey;
    }
}
