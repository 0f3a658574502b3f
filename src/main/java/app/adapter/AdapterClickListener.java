package app.adapter;

import android.view.View;

/**
 * Click handler whose kinds belong to two shared handlers: with an item (the subjective result
 * PDF of ResultFragment, kind 21) it is PdfLinkClickListener, without one (the BharatX option of
 * the test title payment sheet, kind 19) it is ClickDispatcher.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public AdapterClickListener(Object target, int kind) {
        this(target, null, kind);
    }

    public AdapterClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (item != null) {
            new PdfLinkClickListener(target, item, kind).onClick(view);
        } else {
            new ClickDispatcher(target, kind).onClick(view);
        }
    }
}
