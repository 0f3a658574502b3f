/*
 * Pairs an icon number, a SocialLinksType and a text, and compares them by value, so two entries
 * with the same three fields count as equal in sets and maps.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A way to reach support: its icon, kind and the number, address or link.
 */
public class SocialHelpModel {
    private int icon;
    private SocialLinksType type;
    private String text;

    public int getIcon() {
        return icon;
    }

    public SocialLinksType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // SocialHelpModel, even with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        SocialHelpModel that = (SocialHelpModel) o;
        return icon == that.icon
                && Objects.equals(type, that.type)
                && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(icon, type, text);
    }
}
