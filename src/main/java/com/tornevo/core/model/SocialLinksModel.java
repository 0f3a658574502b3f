package com.tornevo.core.model;

import java.util.Objects;

/**
 * One social link: its place in the list, its SocialLinksType type and the url, address or
 * number it opens.
 */
public class SocialLinksModel {
    private int position;
    private String type;
    private String url;

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialLinksModel)) {
            return false;
        }
        SocialLinksModel that = (SocialLinksModel) other;
        return position == that.position && Objects.equals(type, that.type)
                && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(position, type, url);
    }
}
