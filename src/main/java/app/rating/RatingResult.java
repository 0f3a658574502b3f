package app.rating;

/**
 * What a rating dialog hands its submit callback once the rating is sent. The callback only
 * learns that it was sent and reads nothing from it.
 */
public final class RatingResult {
}
