/*
 * Turns the keyboard's search action into a search on one of three screens, casting the target by
 * kind: 0 is an instructor search activity, 1 a search activity, and any other value an instructor
 * fragment. It returns true only for action id 3 (EditorInfo.IME_ACTION_SEARCH), which tells the
 * TextView the event was consumed. Other actions return false and keep their default handling.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.InstructorFragment;

import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.SearchActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public SearchEditorActionListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        boolean handled = false;
        if (kind == 0) {
            // A target whose type does not match its kind throws a ClassCastException at this
            // cast.
            InstructorSearchActivity instructorSearchActivity = (InstructorSearchActivity) this.target;
            int code = InstructorSearchActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(instructorSearchActivity, "this$0");
            if (actionId == 3) {
                instructorSearchActivity.performSearch();
                handled = true;
            }
            return handled;
        } else if (kind != 1) {
            InstructorFragment instructorFragment = (InstructorFragment) this.target;
            int index = InstructorFragment.DEFAULT_INDEX;
            Objects.requireNonNull(instructorFragment);
            if (actionId == 3) {
                instructorFragment.search();
                handled = true;
            }
            return handled;
        } else {
            SearchActivity searchActivity = (SearchActivity) this.target;
            int code = SearchActivity.REQUEST_CODE;
            Objects.requireNonNull(searchActivity);
            if (actionId == 3) {
                searchActivity.performSearch();
                handled = true;
            }
            return handled;
        }
    }
}
