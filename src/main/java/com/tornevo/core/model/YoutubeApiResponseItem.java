package com.tornevo.core.model;

/**
 * One YouTube API key of the list the backend hands out (stored under YOUTUBE_API_LIST). Nothing
 * reads its fields yet.
 */
public class YoutubeApiResponseItem {
}
