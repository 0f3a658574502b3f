package com.tornevo.core.model;

import java.util.List;

/**
 * One page of a YouTube Data API search: the videos found and the token of the next page.
 */
public class YoutubeDataApiModel {
    private String nextPageToken;
    private List<YoutubeChannelVideoItemModel> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<YoutubeChannelVideoItemModel> getItems() {
        return items;
    }
}
