/*
 * Each click builds a new PdfLinkClickListener from the same target, item and kind and forwards
 * the click to it, so all the behaviour lives there. Nothing is kept between clicks.
 */
package app.adapter;

import android.view.View;

/**
 * A study material category card (kind 9 of PdfLinkClickListener): opens the category.
 */
public final class CategoryItemClickListener implements View.OnClickListener {
    /**
     * The fields are typed Object, so nothing checks their types until PdfLinkClickListener uses
     * them.
     */
    public final Object target;
    public final Object item;
    public final int kind;

    public CategoryItemClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new PdfLinkClickListener(target, item, kind).onClick(view);
    }
}
