/*
 * A constraint helper that keeps a progress value and two flags read from its XML attributes.
 * Setting the progress stores it. Then, depending on whether the helper references any views, it
 * either refreshes the cached list of referenced views or walks the parent's children.
 */
package app.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayerHelper extends androidx.constraintlayout.widget.ConstraintHelper implements LayoutHost.LayoutCallback {
    public float progress;
    public View[] layerViews;
    public boolean enabledFlag;
    public boolean reverseFlag;

    protected LayerHelper() {
        super(null);
    }

    public LayerHelper(Context context) {
        super(context);
    }

    public LayerHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;

        // mCount is the number of views this helper references. When there are any, the parent
        // must be a ConstraintLayout for the cast and for getViews, which refreshes layerViews on
        // every call.
        int count = mCount;
        if (count > 0) {
            ConstraintLayout parent = (ConstraintLayout)getParent();

            layerViews = getViews(parent);

            int viewsLen = layerViews.length;
            for (int i = 0; i < viewsLen; i++) {
                View view = layerViews[i];
            }
        } else {
            ViewGroup parent = (ViewGroup)getParent();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child instanceof LayerHelper) {
                }
            }
        }
    }

    @Override
    public final void onPreLayout() {
    }

    @Override
    public final void onPostLayout() {
    }

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray arr = this.getContext().obtainStyledAttributes(attrs, com.paytm.pgsdk.e.L);

            int count = arr.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = arr.getIndex(i);
                // Attribute index 1 sets enabledFlag and index 0 sets reverseFlag; when an
                // attribute is absent, the flag keeps its current value.
                if (attr == 1) {
                    this.enabledFlag = arr.getBoolean(attr, this.enabledFlag);
                } else if (attr == 0) {
                    this.reverseFlag = arr.getBoolean(attr, this.reverseFlag);
                }
            }

            // The TypedArray must be recycled once reading is done; it must not be read after
            // this.
            arr.recycle();
        }
    }
}
