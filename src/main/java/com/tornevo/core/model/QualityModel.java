package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A video quality and the path of its file.
 */
public class QualityModel implements Serializable {
    private String quality;
    private String path;

    public String getQuality() {
        return quality;
    }

    public String getPath() {
        return path;
    }
}
