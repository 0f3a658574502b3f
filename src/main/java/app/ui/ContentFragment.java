package app.ui;

/**
 * The "Content" page of a course's pager: the course's study content, read from the page's
 * arguments ("courseid", "isPurchased") as StudyCourseFragment does.
 */
public class ContentFragment extends StudyCourseFragment {
}
