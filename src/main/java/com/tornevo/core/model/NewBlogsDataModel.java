/*
 * Holds a blog post's id, title, thumbnail and content URL, and compares posts by all four values.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A blog post.
 */
public class NewBlogsDataModel {
    private String id;
    private String title;
    private String thumbnail;
    private String contentUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Posts are equal only if the exact class matches and each of the four fields matches,
        // with null equal to null; two posts with the same id but a changed title are different.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewBlogsDataModel that = (NewBlogsDataModel) o;
        return Objects.equals(id, that.id)
                && Objects.equals(title, that.title)
                && Objects.equals(thumbnail, that.thumbnail)
                && Objects.equals(contentUrl, that.contentUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal posts always land in the same hash
        // bucket.
        return Objects.hash(id, title, thumbnail, contentUrl);
    }
}
