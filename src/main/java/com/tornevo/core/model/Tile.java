/*
 * Holds a tile's type and title and compares tiles by value. equals matches both fields with
 * null-safe Objects.equals, and hashCode combines the same two fields, so equal tiles hash alike.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A home tile of the tiles configuration.
 */
public class Tile {
    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tile that = (Tile) o;
        return Objects.equals(type, that.type)
                && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, title);
    }
}
