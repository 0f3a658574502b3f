package com.tornevo.core.model;

import java.util.List;

/**
 * The home tiles configuration: whether it is active (1), its theme, span and tiles.
 */
public class TilesModel {
    private int isActive;
    private String theme;
    private String tileSpan;
    private List<Tile> tiles;

    public int isActive() {
        return isActive;
    }

    public String getTheme() {
        return theme;
    }

    public String getTileSpan() {
        return tileSpan;
    }

    public List<Tile> getTiles() {
        return tiles;
    }
}
