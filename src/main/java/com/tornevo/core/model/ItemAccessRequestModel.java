package com.tornevo.core.model;

/**
 * Body of post/item_access_requests: the user, the item and its purchase type.
 */
public class ItemAccessRequestModel {
    private String userId;
    private String itemId;
    private String itemType;

    public ItemAccessRequestModel() {
    }

    public ItemAccessRequestModel(String userId, String itemId, String itemType) {
        this.userId = userId;
        this.itemId = itemId;
        this.itemType = itemType;
    }
}
