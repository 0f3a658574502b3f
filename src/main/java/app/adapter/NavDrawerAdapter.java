/*
 * Fills the navigation drawer list from NavDrawerModel items held by an AsyncListDiffer, so items
 * appear only after a list is submitted to the differ and changes are diffed off the main thread.
 * Each row's holder looks up its icon and title when it is created and keeps the title's original
 * colors. Binding colors the title and tints the icon by item type, picks an icon drawable whose
 * name comes from that type, loads it through Glide, and attaches a click listener built with this
 * adapter, the binding and the item.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.layout.CardSliderLayoutBinding;
import app.listeners.ClickDispatcher4;
import timber.log.Timber;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.NavDrawerModel;
import com.tornevo.core.model.NavDrawerType;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NavDrawerAdapter extends RecyclerView.Adapter {

    public final AsyncListDiffer<NavDrawerModel> differ;
    public final NavDrawerListener listener;
    /**
     * The lazy diff callback is forced right away in the constructor, because the differ needs it
     * before the adapter can be used.
     */
    public final Lazy<NavDrawerDiffCallback> lazyAdapter;

    public NavDrawerAdapter(NavDrawerListener listener) {
        this.listener = listener;
        this.lazyAdapter = LazyKt.lazy(() -> new NavDrawerDiffCallback());
        this.differ = new AsyncListDiffer<>(this, this.lazyAdapter.getValue());
    }

    @Override
    public int getItemCount() {
        // Count and bound items both come from the differ's current list, which AsyncListDiffer
        // replaces only when a diff completes.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        NavDrawerViewHolder viewHolder = (NavDrawerViewHolder) holder;
        NavDrawerModel item = this.differ.getCurrentList().get(position);

        Context context = viewHolder.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");


        CardSliderLayoutBinding binding = viewHolder.binding;

        ((TextView) binding.title).setText(item.getTitle());
        TextView title = (TextView) binding.title;
        // Three types get fixed colors. Every other type restores the colors the title had when
        // the holder was created, since a recycled row might still carry a RATE, SHARE or LOGOUT
        // color.
        String itemType = item.getType();
        NavDrawerType rateType = NavDrawerType.RATE;
        if (Intrinsics.areEqual(itemType, rateType.getType())) {
            title.setTextColor(ContextCompat.getColor(context, R.color.rate_color));
        } else if (Intrinsics.areEqual(itemType, NavDrawerType.SHARE.getType())) {
            title.setTextColor(ContextCompat.getColor(context, R.color.share_color));
        } else if (Intrinsics.areEqual(itemType, NavDrawerType.LOGOUT.getType())) {
            title.setTextColor(ContextCompat.getColor(context, R.color.secondary_button_color_code));
        } else {
            title.setTextColor(viewHolder.defaultTitleColors);
        }

        ImageView icon = (ImageView) binding.icon;
        // Only the three special types show the icon's own colors; all others get the grey_20
        // tint. Passing null clears a tint left by earlier use of a recycled row.
        if (!Intrinsics.areEqual(item.getType(), rateType.getType()) && !Intrinsics.areEqual(item.getType(), NavDrawerType.SHARE.getType())
                && !Intrinsics.areEqual(item.getType(), NavDrawerType.LOGOUT.getType())) {
            icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_20)));
        } else {
            icon.setImageTintList(null);
        }

        var requestBuilder = Glide.with(binding.getRoot().getContext());
        var type = item.getType();
        Intrinsics.checkNotNullParameter(type, "type");

        // Locale.ROOT keeps the lowercasing independent of the device language, which would
        // otherwise change some letters (for example a dotless i under Turkish rules) and break
        // the resource name.
        String loweredType = type.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(loweredType, "this as java.lang.String).toLowerCase(Locale.ROOT)");


        // For example a type "Rate Us" becomes "rate_us", giving the name "ic_nav_drawer_rate_us".
        var drawableName = loweredType.replace(" ", "_");

        Timber.d("ic_nav_drawer_" + drawableName);
        // Falls back to the home icon when no drawable matches the item type
        Drawable d;
        // Both a null drawable and any exception from the lookup fall back to the home icon; if
        // the home icon also resolves to null, checkNotNull throws.
        try  {
            int rawId = AppUtils.getDrawableResourceId(
                    context,
                    "ic_nav_drawer_" + drawableName
            );
            d = ContextCompat.getDrawable(context,rawId);
            if(d==null){
                d = ContextCompat.getDrawable(
                        context,
                        AppUtils.getDrawableResourceId(
                                context, "ic_nav_drawer_home"
                        )
                );
                Intrinsics.checkNotNull(d);
            }
        } catch (Exception e) {
            int rawId = AppUtils.getDrawableResourceId(
                    context, "ic_nav_drawer_home"
            );
            Drawable dd = ContextCompat.getDrawable(context,rawId);
            Intrinsics.checkNotNull(dd);
            d = dd;
        }

        // Glide loads the drawable that was already resolved, so the fallback applies here too.
        requestBuilder.load(d).into((ImageView) binding.icon);


        // Replaced on every bind so a recycled row's click carries the item now shown.
        binding.getRoot().setOnClickListener(new ClickDispatcher4(this, binding, item, 12));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavDrawerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nav_drawer_item_layout, parent, false));
    }

    public final class NavDrawerViewHolder extends RecyclerView.ViewHolder {

        public final CardSliderLayoutBinding binding;
        private final ColorStateList defaultTitleColors;

        /**
         * Looks up the icon and title once per holder and throws, naming the first missing id, if
         * the inflated layout lacks either.
         */
        public NavDrawerViewHolder(@NotNull View itemView) {
            super(itemView);
            int missingId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.icon);
            if (icon != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.title);
                if (title != null) {
                    // Captured before any bind changes the color; onBindViewHolder restores it for
                    // types without a color of their own.
                    this.defaultTitleColors = title.getTextColors();
                    this.binding = new CardSliderLayoutBinding((LinearLayout) itemView, icon, title, 9);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public interface NavDrawerListener {
    }
}
