package app.listener;

import com.tornevo.core.model.FeedDataModel;

import java.util.List;

/**
 * Screens that show the feed and open a feed item. The screens name these calls differently;
 * each default passes on to the next name, so the one a screen overrides receives the call.
 */
public interface FeedListener {

    /** A feed item is tapped. */
    default void onFeedClick(FeedDataModel feed) {
        openFeedItem(feed);
    }

    default void openFeedItem(FeedDataModel feed) {
        onFeedItemClicked(feed);
    }

    default void onFeedItemClicked(FeedDataModel feed) {
        onFeedDataLoaded(feed);
    }

    default void onFeedDataLoaded(FeedDataModel feed) {
        onFeedItemLoaded(feed);
    }

    default void onFeedItemLoaded(FeedDataModel feed) {
    }

    /** The loaded feed. */
    default void onFeedLoaded(List<FeedDataModel> list) {
        onFeedListLoaded(list);
    }

    default void onFeedListLoaded(List<FeedDataModel> list) {
    }

    default void onFeedEmpty() {
    }
}
