/*
 * Applies LiveData updates to one of three screens, chosen by kind: a dynamic-link activity, a
 * course list fragment and a quiz fragment. The target is cast in each branch, so an observer
 * built with the wrong target fails with ClassCastException on its first update.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.ui.CourseFragment;
import app.ui.QuizFragment;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.model.GoogleDriveCourseListResponse;

import java.util.Objects;

public final class LiveDataObserver implements Observer {
    // Selects which screen this shared observer updates.
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                DynamicLinksActivity activity = (DynamicLinksActivity) target;
                String url = (String) obj;
                Objects.requireNonNull(activity);
                break;
            }
            case 1: {
                CourseFragment fragment = (CourseFragment) target;
                GoogleDriveCourseListResponse driveData = (GoogleDriveCourseListResponse) obj;
                // The spinner stops whenever a drive list response arrives, whatever it contains,
                // null included.
                fragment.swipeLayout.setRefreshing(false);
                break;
            }
            default: {
                QuizFragment fragment = (QuizFragment) target;
                // The value must be a non-null Boolean, or unboxing throws NullPointerException;
                // false leaves the screen untouched.
                boolean isLast = ((Boolean) obj).booleanValue();
                int index = QuizFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                if (isLast) {
                    // Filling the bar to the question count shows the quiz as complete; submit is
                    // then enabled and the JSON answers from liveViewModel are saved under the
                    // quiz id.
                    fragment.binding.progressBar.setProgress(fragment.questions.size());
                    fragment.binding.submitButton.setEnabled(true);
                    fragment.binding.submitButton.setEnabled(true);
                    fragment.mainViewModel.saveResponse(
                            fragment.requireContext(),
                            fragment.quizId,
                            fragment.liveViewModel.getResponseJson(),
                            fragment
                    );
                }
                break;
            }
        }
    }
}
