package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A video doubt asked by the user, with its photo.
 */
public class VideoDoubtUserDataModel implements Serializable {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
