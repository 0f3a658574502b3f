package com.tornevo.core.model;

/**
 * A picked file: its display name and its size in bytes.
 */
public class MediaModel {
    private String name;
    private int size;

    public MediaModel() {
    }

    public MediaModel(String name, int size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }
}
