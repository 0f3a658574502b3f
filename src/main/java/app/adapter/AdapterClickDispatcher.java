package app.adapter;

import android.view.View;

/**
 * Click handler whose kinds belong to two shared handlers: without an item (the BharatX option of
 * the quiz test payment sheet, kind 23) it is ClickDispatcher, with one (the proceed button of the
 * folder course up-sell sheet, kind 11) it is TestSeriesClickListener.
 */
public final class AdapterClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public AdapterClickDispatcher(Object target, int kind) {
        this(target, null, kind);
    }

    public AdapterClickDispatcher(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (item != null) {
            new TestSeriesClickListener(target, item, kind).onClick(view);
        } else {
            new ClickDispatcher(target, kind).onClick(view);
        }
    }
}
