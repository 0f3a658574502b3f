package com.tornevo.core.model;

import java.io.Serializable;

/**
 * One stream of a live class: the quality it is offered in and the path played for it.
 */
public class LiveStreamModel implements Serializable {
    private String quality;
    private String path;

    public String getQuality() {
        return quality;
    }

    public String getPath() {
        return path;
    }
}
