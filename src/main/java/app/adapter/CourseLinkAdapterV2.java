package app.adapter;

/**
 * A list of saved course links (rows are ReminderItemHolders). Only what its row actions use is
 * here: the listener told of a row's id when it is opened, and the callback told of a row whose
 * removal was confirmed.
 */
public final class CourseLinkAdapterV2 {
    public Listener listener;
    public Callback callback;

    public interface Listener {
        void onItemClick(String id);

        void onItemClicked(String id);

        void onItemSelected(String id);
    }

    public interface Callback {
        void onConfirmed(CourseLink link);
    }

    /** One saved link. */
    public static final class CourseLink {
        public final String id;
        public final String url;

        public CourseLink(String id, String url) {
            this.id = id;
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A row. The row actions read its link under several names (model, entry, item, reminder);
     * binding a row sets all of them to the row's link.
     */
    public static final class ReminderItemHolder {
        public CourseLink model;
        public CourseLink entry;
        public CourseLink item;
        public CourseLink reminder;
    }
}
