package com.tornevo.core.model;

/**
 * One video of a YouTube channel search: its id and its snippet (title and thumbnails).
 */
public class YoutubeChannelVideoItemModel {
    private YoutubeChannelVideoIdModel id;
    private YoutubeChannelVideoSnippetModel snippet;

    public YoutubeChannelVideoIdModel getId() {
        return id;
    }

    public YoutubeChannelVideoSnippetModel getYoutubeChannelVideoSnippetModel() {
        return snippet;
    }

    /**
     * The id of a video found.
     */
    public static class YoutubeChannelVideoIdModel {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    /**
     * Title and thumbnails of a video found.
     */
    public static class YoutubeChannelVideoSnippetModel {
        private String title;
        private YoutubeChannelVideoThumbnailModel thumbnails;

        public String getTitle() {
            return title;
        }

        public YoutubeChannelVideoThumbnailModel getYoutubeChannelVideoThumbnailModel() {
            return thumbnails;
        }
    }

    /**
     * The thumbnails of a video; the medium one is shown.
     */
    public static class YoutubeChannelVideoThumbnailModel {
        private YoutubeChannelVideoThumbnailMediumModel medium;

        public YoutubeChannelVideoThumbnailMediumModel getYoutubeChannelVideoThumbnailMedium() {
            return medium;
        }
    }

    /**
     * The medium thumbnail of a video.
     */
    public static class YoutubeChannelVideoThumbnailMediumModel {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
