/*
 * One home grid tile that code builds through the five-argument constructor. The int fields hold
 * values passed in at that point, and itemID tells whoever handles a tap which tile it was.
 */
package com.tornevo.core.model;

/**
 * A home grid tile: name, icon, background drawable, padding and the tile code it opens.
 */
public class GridModel {
    private String name;
    private int image;
    /**
     * The name says color, but per the class description it holds a background drawable, so pass
     * what that drawable reference expects.
     */
    private int backgroundColor;
    private int padding;
    private int itemID;

    /**
     * Leaves the name null and every int 0, which is not a meaningful tile code or resource.
     */
    public GridModel() {
    }

    public GridModel(String name, int image, int backgroundColor, int padding, int itemID) {
        this.name = name;
        this.image = image;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        this.itemID = itemID;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPadding() {
        return padding;
    }

    public int getItemID() {
        return itemID;
    }
}
