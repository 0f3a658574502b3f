/*
 * Runs the store search when the keyboard's search action is pressed in a text field, passing 0 to
 * search and returning true to consume the event. Any other editor action returns false, so the
 * default handling continues.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tornevo.core.activity.StoreSearchActivity;
import kotlin.jvm.internal.Intrinsics;


public final class StoreSearchEditorListener implements TextView.OnEditorActionListener {
    public final StoreSearchActivity activity;

    public StoreSearchEditorListener(StoreSearchActivity storeSearchActivity) {
        this.activity = storeSearchActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        StoreSearchActivity storeSearchActivity = this.activity;
        Intrinsics.checkNotNullParameter(storeSearchActivity, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId != 3) {
            return false;
        }
        storeSearchActivity.search(0);
        return true;
    }
}
