package com.tornevo.core.model;

/**
 * An order the cart pays for: the item (a course), its id and its purchase type.
 */
public class OrderModel {
    private Object item;
    private int itemId;
    private int itemType;

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
