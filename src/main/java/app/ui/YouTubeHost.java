package app.ui;

/**
 * Follows the YouTube player of a course screen; playerView is that screen, whose overlay covers
 * the player while it does not play.
 */
public class YouTubeHost {
    public GoogleDriveCourseFragment playerView;
}
