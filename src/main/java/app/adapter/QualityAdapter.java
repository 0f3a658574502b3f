/*
 * Shows quality choices as buttons for either a recorded video or a live video, depending on which
 * constructor built the adapter. Each constructor stores one of allRecord or liveVideo and leaves
 * the other null. The click handler attached on bind receives the adapter itself, through which
 * that model and the listener are reachable. Each bind also logs the quality label through Timber.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ProductShareClickListener;
import timber.log.Timber;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.examo.android.R;

import java.util.List;

public final class QualityAdapter extends RecyclerView.Adapter {

    /**
     * Only the model matching the constructor that was used is set, and the other stays null.
     */
    public AllRecordModel allRecord;
    public LiveVideoModel liveVideo;

    public QualityListener listener;

    public List<QualityModel> qualities;

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        public Button button;

        public QualityViewHolder(View view) {
            super(view);
            // The button is looked up by id inside the inflated layout rather than taken as the
            // root.
            this.button = (Button) view.findViewById(R.id.qualityButton);
        }
    }

    public interface QualityListener {
        void onLiveVideoSelected(QualityModel qualityModel, LiveVideoModel liveVideoModel);

        void onRecordSelected(QualityModel qualityModel, AllRecordModel allRecordModel);
    }

    public QualityAdapter(List<QualityModel> list, AllRecordModel allRecordModel, QualityListener qualityListener) {
        this.qualities = list;
        this.listener = qualityListener;
        this.allRecord = allRecordModel;
    }

    @Override
    public int getItemCount() {
        return this.qualities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QualityViewHolder viewHolder = (QualityViewHolder) holder;
        Timber.d(this.qualities.get(position).getQuality());
        viewHolder.button.setText(this.qualities.get(position).getQuality());
        // The handler gets the position captured at bind time, not the quality model.
        viewHolder.button.setOnClickListener(new ProductShareClickListener(this, position, 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QualityViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.single_quality_button, viewGroup, false));
    }

    /**
     * Live-video variant, in which allRecord stays null.
     */
    public QualityAdapter(List<QualityModel> list, LiveVideoModel liveVideoModel, QualityListener qualityListener) {
        this.qualities = list;
        this.listener = qualityListener;
        this.liveVideo = liveVideoModel;
    }
}
