/*
 * Passes a tap on a folder course row to a new PdfLinkClickListener built from the same target,
 * item and kind, so the selection itself is done by that listener.
 */
package app.adapter;

import android.view.View;

/**
 * A course row of FolderCourseAdapter (kind 0 of PdfLinkClickListener): selects the course.
 */
public final class FolderCourseViewClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public FolderCourseViewClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new PdfLinkClickListener(target, item, kind).onClick(view);
    }
}
