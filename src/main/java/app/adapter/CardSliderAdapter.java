/*
 * Binds one image per slide, in list order, into image_slider_layout_item rows. Each holder looks
 * up its ImageView once, when the row is created, so binding only has to load the slide's image
 * into it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.SliderModel;
import util.AppUtils;

import java.util.List;

/**
 * Slides for the card slider used instead of the image slider when the card style is configured.
 */
public final class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.CardViewHolder> {
    /**
     * The wildcard lets a list of any SliderModel subtype be passed without copying. The adapter
     * only reads it, so a caller that edits the list must notify the adapter itself.
     */
    public final List<? extends SliderModel> slides;

    public CardSliderAdapter(List<? extends SliderModel> slides) {
        this.slides = slides;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // The row view's own context is used, because this adapter keeps no context of its own.
        AppUtils.loadImageOrLogo(holder.itemView.getContext(), holder.image, this.slides.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return this.slides.size();
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public CardViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_auto_image_slider);
        }
    }
}
