/*
 * Shows one button per available stream quality of a video, using each LiveStreamModel's quality
 * as the button text. A click goes through an ItemClickListener built from this adapter, the
 * position and mode 3. The adapter keeps the video the list belongs to, alongside an
 * OnQualitySelectedListener whose callback takes a stream together with that video.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;

import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.examo.android.R;

import java.util.List;

public final class QualityAdapter2 extends RecyclerView.Adapter {
    public LiveVideoModel selectedVideo;
    public List<LiveStreamModel> qualities;
    public OnQualitySelectedListener listener;

    public QualityAdapter2(List<LiveStreamModel> streamModels, LiveVideoModel videoModel, OnQualitySelectedListener listener) {
        this.qualities = streamModels;
        this.listener = listener;
        this.selectedVideo = videoModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        return new QualityViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.single_quality_button, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        int i = position;
        QualityViewHolder qualityViewHolder = (QualityViewHolder) holder;
        qualityViewHolder.qualityButton.setText(this.qualities.get(i).getQuality());
        // The listener captures the position at bind time, so if items move without a rebind it
        // still carries the old index.
        qualityViewHolder.qualityButton.setOnClickListener(new ItemClickListener(this, i, 3));
    }

    @Override
    public int getItemCount() {
        return this.qualities.size();
    }

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        public Button qualityButton;
        public QualityViewHolder(View itemView) {
            super(itemView);
            this.qualityButton = (Button) itemView.findViewById(R.id.qualityButton);
        }
    }
    public interface OnQualitySelectedListener {
        void onQualitySelected(LiveStreamModel streamModel, LiveVideoModel videoModel);
    }
}
