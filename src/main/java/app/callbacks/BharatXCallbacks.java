package app.callbacks;

import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.DynamicLinkModel;

import callbacks.CourseShareListener;

/**
 * Share and BharatX actions that list rows hand to their screen (CheckoutActivity or
 * CheckoutFragment2). The two hosts name the share calls differently, and the rows use other
 * names again; each default passes on to the next name, so any of them reaches the host's own
 * method.
 */
public interface BharatXCallbacks extends CourseShareListener {
    void openBharatXWebView(BharatXDataModel model);

    /** Shares the course text built around the given name (activity name). */
    default void openPaymentUrl(String text) {
        openUrl(text);
    }

    /** Shares the course text built around the given name (fragment name). */
    default void openUrl(String text) {
        openPaymentUrl(text);
    }

    default void shareTitle(String title) {
        openUrl(title);
    }

    default void shareCourse(String courseName) {
        openUrl(courseName);
    }

    default void shareCourseName(String courseName) {
        openUrl(courseName);
    }

    /** Generates a dynamic link for the model and shares it (activity name). */
    default void handleDynamicLink(DynamicLinkModel model) {
        requestDynamicLink(model);
    }

    /** Generates a dynamic link for the model and shares it (fragment name). */
    default void requestDynamicLink(DynamicLinkModel model) {
        handleDynamicLink(model);
    }

    default void generateDynamicLink(DynamicLinkModel model) {
        requestDynamicLink(model);
    }

    default void shareDynamicLink(DynamicLinkModel model) {
        requestDynamicLink(model);
    }

    default void shareWithDynamicLink(DynamicLinkModel model) {
        requestDynamicLink(model);
    }
}
