/*
 * Lists the available stream qualities as buttons, one per entry in the list given at
 * construction. Each bind labels the button from the entry's resolution and attaches a click
 * handler built with the adapter and that entry. The list is kept by reference, so changes to it
 * reach the screen only when the owner notifies the adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DialogTestTitleBinding;
import app.listeners.SwitchClickListener;

import com.tornevo.core.model.HlsQualityModel;
import com.examo.android.R;

import java.util.List;

public final class HlsQualityAdapter extends RecyclerView.Adapter {

    public final HlsQualityListener listener;

    public final List<HlsQualityModel> qualities;

    public final class HlsQualityViewHolder extends RecyclerView.ViewHolder {

        public final DialogTestTitleBinding binding;

        public HlsQualityViewHolder(View view) {
            super(view);
            // The inflated layout's root is the button itself. It is cast directly and used as
            // both the root and the button of the binding.
            Button button = (Button) view;

            this.binding = new DialogTestTitleBinding(button, button, 5);
        }
    }

    public interface HlsQualityListener {
        void onQualitySelected(HlsQualityModel hlsQualityModel);
    }

    public HlsQualityAdapter(List<HlsQualityModel> list, HlsQualityListener hlsQualityListener) {
        super();
        this.qualities = list;
        this.listener = hlsQualityListener;
    }

    @Override
    public int getItemCount() {
        return this.qualities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HlsQualityViewHolder viewHolder = (HlsQualityViewHolder)holder;
        HlsQualityModel hlsQualityModel = this.qualities.get(position);
        // Resolution 0 is an audio track. It reads "Audio Only" when it is the sole entry and
        // "Audio" beside others. Any other value gets a p suffix, so 720 becomes "720p".
        if (hlsQualityModel.getRes() == 0 && getItemCount() == 1) {
            ((Button) viewHolder.binding.qualityButton).setText("Audio Only");
        } else if (hlsQualityModel.getRes() == 0) {
            ((Button) viewHolder.binding.qualityButton).setText("Audio");
        } else {
            ((Button) viewHolder.binding.qualityButton).setText(hlsQualityModel.getRes() + "p");
        }
        ((Button) viewHolder.binding.qualityButton).setOnClickListener(new SwitchClickListener(this, hlsQualityModel, 17));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, whose root must be a Button because the holder casts it.
        return new HlsQualityViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.single_quality_button, viewGroup, false,
                "from(parent.context)\n   \u2026ty_button, parent, false)"));
    }
}
