package app.adapter;

import android.view.View;

import com.tornevo.core.model.AllRecordYoutubeClassModel;

/**
 * A video row of PdfVideoAdapter: kind 0 plays the video, kind 1 opens its first PDF
 * (RecordClickListener2 does both).
 */
public final class RecordedVideoClickListener implements View.OnClickListener {
    public final PdfVideoAdapter.VideoViewHolder holder;
    public final AllRecordYoutubeClassModel record;
    public final int kind;

    public RecordedVideoClickListener(PdfVideoAdapter.VideoViewHolder holder, AllRecordYoutubeClassModel record, int kind) {
        this.holder = holder;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new RecordClickListener2(holder, record, kind).onClick(view);
    }
}
