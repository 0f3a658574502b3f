/*
 * Shows upsell courses as selectable rows fed by an AsyncListDiffer, whose items are diffed by id
 * through UpSellDiffCallback. The selectedCourses map given by the caller decides the row layout
 * at creation time: an empty map gives the upsell layout, a non-empty one the cart layout. Both
 * holders show a title, image, rupee-sign prices with the original price struck through, and a
 * checkbox whose state is read from the map by course id. Check changes go to a listener built
 * with this adapter and the item, and CourseSelectionListener is the callback those rows report
 * selections through along with the courseModel.
 */
package app.adapter;

import android.graphics.Paint;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CartItemBinding;
import app.binding.QualityBinding;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UpSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keyed by course id; bind only asks containsKey, so the values don't affect what is shown.
     * The map is kept by reference, so changes the caller makes are seen on later binds and holder
     * creations.
     */
    public final Map<String, String> selectedCourses;
    public final AsyncListDiffer<CourseUpSellModel> differ;
    public final CourseSelectionListener listener;
    public final CourseModel courseModel;

    public UpSellAdapter(@NotNull CourseSelectionListener listener, @NotNull CourseModel courseModel, Map<String, String> selectedCourses) {
        this.listener = listener;
        this.courseModel = courseModel;
        this.selectedCourses = selectedCourses;
        new ArrayMap<>();
        var differCallback = new UpSellDiffCallback();
        this.differ = new AsyncListDiffer<>(this, differCallback);
    }

    @Override
    public int getItemCount() {
        // Rows come only from the differ's current list, so nothing shows until a list is
        // submitted to it.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        var item = differ.getCurrentList().get(position);
        // Dispatches on the holder's own kind, since the map may switch between empty and
        // non-empty while holders of the other kind still exist.
        if (holder instanceof UpSellViewHolder) {
            ((UpSellViewHolder)holder).bind(item);
        } else {
            ((CartViewHolder)holder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Checked each time a holder is created, not once per adapter. Because getItemViewType
        // isn't overridden, RecyclerView may reuse a holder of either kind for any row, which the
        // dispatch in onBindViewHolder handles.
        if (AppUtils.isEmptyMap(selectedCourses)) {
            return new UpSellViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.upsell_item_layout, parent, false));

        } else {

            return new CartViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cart_item_layout, parent, false));
        }

    }

    public final class UpSellViewHolder extends RecyclerView.ViewHolder {

        public final QualityBinding binding;

        /**
         * Looks up the five child views in order and throws, naming the first missing id, if any
         * is absent; the root must be a RelativeLayout.
         */
        public UpSellViewHolder(@NotNull View itemView) {
            super(itemView);
            int missingId = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(itemView, R.id.check_box);
            if (checkBox != null) {
                missingId = R.id.discount_price;
                TextView discountPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.discount_price);
                if (discountPrice != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image);
                    if (image != null) {
                        missingId = R.id.price;
                        TextView price = (TextView) ViewBindings.findChildViewById(itemView, R.id.price);
                        if (price != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.title);
                            if (title != null) {
                                this.binding = new QualityBinding((RelativeLayout) itemView, checkBox, discountPrice, image, price, title);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public void bind(CourseUpSellModel item) {
            ((TextView) binding.title).setText(item.getTitle());
            Glide.with(binding.getRoot().getContext()).load(item.getImage()).into((ImageView) binding.image);
            // The discount price and the struck-through price are both prefixed with the rupee
            // sign and a space, e.g. a price of 999 shows as "₹ 999".
            binding.discountPrice.setText("\u20b9 "+item.getDiscountPrice());

            ((TextView) binding.price).setText("\u20b9 "+item.getPrice());
            ((TextView) binding.price).setPaintFlags(((TextView) binding.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            ((CheckBox) binding.checkBox).setOnCheckedChangeListener(null);
            ((CheckBox) binding.checkBox).setChecked(selectedCourses.containsKey(item.getId()));

            ((CheckBox) binding.checkBox).setOnCheckedChangeListener(new UpSellCheckListener(UpSellAdapter.this, item));
        }
    }

    public final class CartViewHolder extends RecyclerView.ViewHolder {

        public final CartItemBinding binding;

        /**
         * Same lookups as the upsell holder, but the root must be a CardView and it goes into the
         * cart binding instead.
         */
        public CartViewHolder(@NotNull View itemView) {
            super(itemView);
            int missingId = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(itemView, R.id.check_box);
            if (checkBox != null) {
                missingId = R.id.discount_price;
                TextView discountPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.discount_price);
                if (discountPrice != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image);
                    if (image != null) {
                        missingId = R.id.price;
                        TextView price = (TextView) ViewBindings.findChildViewById(itemView, R.id.price);
                        if (price != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.title);
                            if (title != null) {
                                this.binding = new CartItemBinding((CardView) itemView, checkBox, discountPrice, image, price, title, 3);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public void bind(CourseUpSellModel item) {
            ((TextView) binding.title).setText(item.getTitle());
            Glide.with(binding.getRoot().getContext()).load(item.getImage()).into((ImageView) binding.image);
            ((TextView) binding.discountPrice).setText("\u20b9 "+item.getDiscountPrice());

            ((TextView) binding.price).setText("\u20b9 "+item.getPrice());
            ((TextView) binding.price).setPaintFlags(((TextView) binding.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            ((CheckBox) binding.checkBox).setOnCheckedChangeListener(null);
            ((CheckBox) binding.checkBox).setChecked(selectedCourses.containsKey(item.getId()));

            ((CheckBox) binding.checkBox).setOnCheckedChangeListener(new CartCheckListener(UpSellAdapter.this, item));
        }
    }

    /**
     * Receives checkbox changes along with the course the upsell list belongs to.
     */
    public interface CourseSelectionListener {
        void onCourseChecked(CourseUpSellModel course, boolean isChecked, CourseModel courseModel);

        /**
         * By default an upsell check is reported the same way as a course check, so implementers
         * need only onCourseChecked unless they want to tell the two apart.
         */
        default void onUpSellChecked(CourseUpSellModel course, boolean isChecked, CourseModel courseModel) {
            onCourseChecked(course, isChecked, courseModel);
        }
    }

    /**
     * The name a course screen implements for the pricing plans shown with the upsell list.
     */
    public interface PricingPlanListener extends CoursePricingAdapter.PricingPlanListener {
    }
}
