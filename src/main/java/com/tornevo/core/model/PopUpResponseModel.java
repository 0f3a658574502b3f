/*
 * Wraps the pop-up reply: a status code, a message and the pop-ups. The list field has a different
 * name from its JSON key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get/popupslider: status, message and the pop-ups to show.
 */
public class PopUpResponseModel {
    private int status;
    private String message;
    /**
     * The Gson annotation maps the JSON key data onto this field. If the annotation is removed,
     * the field name no longer matches the key and the list stays null.
     */
    @SerializedName("data")
    private ArrayList<PopUpModel> popUpModelArrayList;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PopUpModel> getPopUpModelArrayList() {
        return popUpModelArrayList;
    }
}
