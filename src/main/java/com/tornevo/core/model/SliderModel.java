package com.tornevo.core.model;

/**
 * A slide of the home slider. typeflag says what a tap opens: itemid, url or, for a
 * special class, specialClass.
 */
public class SliderModel {
    private String title;
    private String image;
    private String typeflag;
    private String itemid;
    private String url;
    private LiveVideoModel specialClass;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTypeflag() {
        return typeflag;
    }

    public String getItemid() {
        return itemid;
    }

    public String getUrl() {
        return url;
    }

    public LiveVideoModel getSpecialClass() {
        return specialClass;
    }
}
