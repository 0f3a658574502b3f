package app.listeners;

import timber.log.Timber;

/**
 * Base of the screens that list courses (the home screen among them): CheckoutActivity plus the
 * course events the lists report. An event on a course the user has not bought is recorded as a
 * lead.
 */
public class BaseActivity extends CheckoutActivity {

    public void logCourseEvent(String event, int itemType, int itemId, boolean purchased) {
        Timber.d("Course event %s | type %s | id %s | purchased %s", event, itemType, itemId, purchased);
        if (!purchased) {
            dashboardViewModel.insertLeads(event, itemId, itemType);
        }
    }
}
