/*
 * Lists store products as cards, with null entries in the list standing in for a loading row at
 * that position. getItemViewType maps null to type 1 and anything else to type 0.
 * onCreateViewHolder inflates the loading layout for any type other than 0, and onBindViewHolder
 * leaves type-1 rows untouched. Each product card shows a title, an image and a demo button that
 * hides when the demo PDF is blank. The card, buy, demo and share views each get a listener built
 * from the adapter and the row position. Whether the share area shows depends on which activity
 * the adapter's context is.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.callbacks.BharatXCallbacks;
import app.listeners.ClickCallback;
import app.listeners.ClickDelegate;
import app.listeners.ClickHandler;
import app.listeners.ClickRelay;
import util.AppUtils;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.model.ProductDataItem;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Optional callback holder. The two-argument constructor sets it to null explicitly, and the
     * one-argument constructor leaves it at its default null.
     */
    public BharatXCallbacks listener;
    public final List<ProductDataItem> products;

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Non-static so the constructor can read the adapter's context when choosing share visibility.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public CardView cardLayout;
        public Button demo;
        public ImageView imageView;
        public LinearLayout shareLayout;
        public TextView titleView;
        public Button viewButton;

        public ProductViewHolder(View view) {
            super(view);
            this.cardLayout = (CardView) view.findViewById(R.id.cardLayout);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.viewButton = (Button) view.findViewById(R.id.buyButton);
            this.demo = (Button) view.findViewById(R.id.demo);
            this.shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
            // In StudyMaterialActivity, share shows only when AppConfig enables it.
            // TeachersActivity and HomeStoreActivity always hide it (8 is GONE). Any other context
            // keeps the layout's own visibility.
            if (ProductAdapter.this.context instanceof StudyMaterialActivity) {
                if (AppConfig.isShareEnabled()) {
                    this.shareLayout.setVisibility(0);
                } else {
                    this.shareLayout.setVisibility(8);
                }
            } else if (ProductAdapter.this.context instanceof TeachersActivity) {
                this.shareLayout.setVisibility(8);
            } else if (ProductAdapter.this.context instanceof HomeStoreActivity) {
                this.shareLayout.setVisibility(8);
            }
        }
    }

    public ProductAdapter(List<ProductDataItem> list, Context context2) {
        this.products = list;
        this.context = context2;
        this.listener = null;
    }

    public ProductAdapter(List<ProductDataItem> list, Context context2, BharatXCallbacks bharatXCallbacks) {
        this.products = list;
        this.context = context2;
        this.listener = bharatXCallbacks;
    }

    /**
     * Starts with an empty ArrayList and no listener. Rows appear only once items are added to the
     * products list.
     */
    public ProductAdapter(Context context2) {
        this.context = context2;
        this.products = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // Only type 0 gets the product layout. Every other type, such as 1 for a null entry, gets
        // the loading layout.
        if (i10 == 0) {
            return new ProductViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.element_store_product, viewGroup, false));
        }
        return new LoadingViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.item_loading, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        // Loading rows have nothing to bind. Casting one to ProductViewHolder would throw, so they
        // are skipped.
        if (getItemViewType(i10) != 1) {
            ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
            productViewHolder.titleView.setText(this.products.get(i10).getTitle());
            String image = this.products.get(i10).getImage();
            AppUtils.loadImageOrLogo(this.context, productViewHolder.imageView, image);
            // 8 is GONE and 0 is VISIBLE. A blank demo PDF hides the demo button, and the value is
            // set both ways so recycled rows reset.
            productViewHolder.demo.setVisibility(AppUtils.isBlank(this.products.get(i10).getDemoPdf()) ? 8 : 0);
            // Each listener is given the position as it was at bind time, plus a distinct numeric
            // argument.
            productViewHolder.demo.setOnClickListener(new ClickRelay(this, i10, 8));
            productViewHolder.viewButton.setOnClickListener(new ClickDelegate(this, i10, 7));
            productViewHolder.cardLayout.setOnClickListener(new ClickHandler(this, i10, 5));
            productViewHolder.shareLayout.setOnClickListener(new ClickCallback(this, i10, 4));
        }
    }

    // A null entry stands for the loading row.
    @Override
    public final int getItemViewType(int i10) {
        if (this.products.get(i10) == null) {
            return 1;
        }
        return 0;
    }
}
