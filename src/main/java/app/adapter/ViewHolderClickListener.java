package app.adapter;

import android.view.View;

/**
 * The row of a PdfVideoAdapter video (kind 4): the tap is handed to the row's video button.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final PdfVideoAdapter.VideoViewHolder holder;
    public final int kind;

    public ViewHolderClickListener(PdfVideoAdapter.VideoViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.videoButtonLayout.performClick();
    }
}
