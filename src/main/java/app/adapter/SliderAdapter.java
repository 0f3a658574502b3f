/*
 * Supplies an auto-scrolling image slider from a list of slide models. Each holder inflates one
 * slide view. Binding loads the slide's image through a shared helper, picks a scale type by
 * screen size and attaches a click listener that captures the slide's model.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import util.AppUtils;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.SliderModel;
import com.examo.android.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public final class SliderAdapter extends SliderViewAdapter {
    public final List<SliderModel> slides;

    public final MainActivity activity;

    public final boolean fitCenter;


    public SliderAdapter(Activity activity, List<SliderModel> slides, boolean fitCenter) {
        // The activity must be a MainActivity or the cast throws ClassCastException; it is used
        // later for the tablet check.
        this.activity = (MainActivity) activity;
        this.slides = slides;
        this.fitCenter = fitCenter;
    }


    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
        SliderModel sliderModel = this.slides.get(position);
        AppUtils.loadImageOrLogo(sliderViewHolder.root.getContext(), sliderViewHolder.image, sliderModel.getImage());
        // Tablets keep the whole image inside the view at its own aspect ratio; other screens
        // stretch it to fill the view on both axes.
        if (AppUtils.isTabletScreen(this.activity)) {
            sliderViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            sliderViewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        sliderViewHolder.root.setOnClickListener(new MultiClickListener(this, sliderModel, 1));
    }


    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new SliderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_slider_layout_item, viewGroup, false));
    }


    @Override
    public int getCount() {
        // The slide count is the size of the caller's list, which is held without copying.
        return this.slides.size();
    }

    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView image;
        public View root;

        public SliderViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_auto_image_slider);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_gif_container);
            this.root = view;
        }
    }
}
