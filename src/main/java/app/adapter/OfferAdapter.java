/*
 * Lists discount offers, one card per FeaturedDiscountDataModel, showing the discount wording, the
 * coupon code and the expiry date formatted by AppUtils.formatDateShort. The holder wraps each row
 * in a CourseUpsellDialogBinding, and it builds that binding only after finding every required
 * child view. The listener and the list must be non-null at construction, and each bind reads the
 * list by position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseUpsellDialogBinding;
import app.callbacks.OfferListener;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.examo.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OfferAdapter extends RecyclerView.Adapter {

    public final OfferListener listener;
    public final List<FeaturedDiscountDataModel> offers;

    public OfferAdapter(OfferListener listener, List<FeaturedDiscountDataModel> adapterList) {
        // The Kotlin runtime checks throw at once on a null argument, so a bad call fails at
        // construction rather than during a later bind.
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(adapterList, "adapterList");
        this.listener = listener;
        this.offers = adapterList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new OfferViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.offer_item_layout, parent, false, "from(parent.context).inf…em_layout, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder viewHolder = (OfferViewHolder) holder;
        FeaturedDiscountDataModel discount = (FeaturedDiscountDataModel) this.offers.get(position);
        CourseUpsellDialogBinding binding = viewHolder.binding;
        String percentOff = discount.getPercentOff();
        // A blank percentage, or one exactly equal to "0", selects the flat-amount wording ending
        // in " off"; any other value selects the "Flat " wording ending in "% off". The check
        // compares text, so "20" takes the percentage branch and "0" takes the flat branch, while
        // "00" or "0.0" still take the percentage branch.
        String offerText = (AppUtils.isBlank(percentOff) || Intrinsics.areEqual(discount.getPercentOff(), "0")) ? android.support.v4.media.c_2.j("₹ ").append(discount.getFlatPrice()).append(" off").toString() : android.support.v4.media.c_2.j("Flat ").append(discount.getPercentOff()).append("% off").toString();
        ((TextView) binding.upSellRecycler).setText(offerText);
        ((TextView) binding.finalPrice).setText(discount.getCouponCode());
        ((TextView) binding.proceed).setText(android.support.v4.media.c_2.j("Expires on : ").append(AppUtils.formatDateShort(discount.getExpiryDate())).toString());
        ((RelativeLayout) binding.root).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, discount, 8));
    }

    @Override
    public int getItemCount() {
        return this.offers.size();
    }

    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        public final CourseUpsellDialogBinding binding;

        public OfferViewHolder(View view) {
            super(view);
            // i always holds the id being looked up, so a null lookup reports that view's resource
            // name. The order is coupon, ends_on, layout, offer_type, and only the first missing
            // view is named.
            int i = R.id.coupon;
            TextView couponTV = (TextView) ViewBindings.findChildViewById(view, i);
            if (couponTV != null) {
                i = R.id.ends_on;
                TextView endsOn = (TextView) ViewBindings.findChildViewById(view, i);
                if (endsOn != null) {
                    i = R.id.layout;
                    RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (layout != null) {
                        i = R.id.offer_type;
                        TextView offerType = (TextView) ViewBindings.findChildViewById(view, i);
                        if (offerType != null) {
                            // The root is cast to CardView, so offer_item_layout must have a
                            // CardView root or this throws ClassCastException.
                            this.binding = new CourseUpsellDialogBinding((CardView) view, couponTV, endsOn, layout, offerType);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
