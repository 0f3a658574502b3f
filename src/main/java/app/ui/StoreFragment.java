/*
 * Lists store products in a RecyclerView. onCreateView binds the required views into a
 * QualityBinding. onViewCreated asks StoreViewModel for products, passing this fragment as the
 * CheckoutView callback, and picks a two-column grid or a single-column list from the
 * configuration. Results come back through showProducts, which installs an adapter, and
 * setLoading, which swaps the list with the no-item layout. The context stored in onAttach and
 * cleared in onDetach is what the layout managers and adapter receive.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.examo.android.R;

import java.util.List;

import app.adapter.ProductAdapter;
import app.binding.QualityBinding;
import app.callback.CheckoutView;
import app.config.AppConfig;
import app.examo.util.DateFormatter;
import app.examo.util.GridSpacingDecoration;
import androidx.viewbinding.ViewBindings;

public class StoreFragment extends CheckoutFragment2 implements CheckoutView {
    public QualityBinding binding;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public Context context2;
    /**
     * Category read from the fragment arguments, if any.
     */
    public String category;
    public StoreViewModel storeViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context2 = context;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        this.context2 = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the root must be a RelativeLayout for the binding cast below.
        View root = inflater.inflate(R.layout.fragment_store, null, false);
        // As in the other screens, id tracks the current lookup so that the exception names the
        // missing view.
        int id = R.id.no_corse_image;
        ImageView noCourseImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (noCourseImage != null) {
            id = R.id.no_item;
            TextView noItem = (TextView) ViewBindings.findChildViewById(root, id);
            if (noItem != null) {
                id = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (noItemLayout != null) {
                    id = R.id.store_heading;
                    TextView storeHeading = (TextView) ViewBindings.findChildViewById(root, id);
                    if (storeHeading != null) {
                        id = R.id.storeRecycler;
                        RecyclerView storeRecycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
                        if (storeRecycler != null) {
                            binding = new QualityBinding((RelativeLayout) root, noCourseImage, noItem, noItemLayout, storeHeading, storeRecycler);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        // Without arguments, getArguments() returns null and the call throws, so the catch falls
        // back to the general product requests. Any exception from getNewBooks also lands there.
        // If arguments exist but lack a key, getString returns null and getNewBooks receives that
        // null.
        try {
            category = getArguments().getString("category");
            String subCategory = getArguments().getString("subCategory");
            storeViewModel.getNewBooks(this, category, subCategory);
        } catch (Exception e) {
            storeViewModel.getProducts(this);
            storeViewModel.fetchProducts(this);
        }

        // The grid is used only when GRID_LAYOUT_IN_STORE is exactly "1"; otherwise, or without
        // configuration, the list is a single column.
        if (AppConfig.isConfigurationAvailable() && "1".equals(AppConfig.getConfiguration().getStudyMaterial().getGRID_LAYOUT_IN_STORE())) {
            ((RecyclerView) this.binding.storeRecycler).setLayoutManager(new GridLayoutManager(context2, 2));
            // Zero padding converts to 0 px, so the two-column decoration adds no extra spacing.
            int DECORATION_PADDING = 0;
            int dpPadding = DateFormatter.dpToPx(context2, DECORATION_PADDING);

            ((RecyclerView) this.binding.storeRecycler).addItemDecoration(new GridSpacingDecoration(2, dpPadding));
        } else {
            ((RecyclerView) this.binding.storeRecycler).setLayoutManager(new LinearLayoutManager(context2));
        }

        ((RecyclerView) binding.storeRecycler).setHasFixedSize(true);
    }

    @Override
    public void showProducts(List<ProductDataItem> productList) {
        // Each result gets a new adapter, which replaces whatever list was shown before.
        ProductAdapter productAdapter = new ProductAdapter(
                productList, context2, this
        );
        ((RecyclerView) binding.storeRecycler).setAdapter(productAdapter);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // While loading, the no-item layout stands in for the list; when loading ends, the list is
        // shown again.
        if (isLoading) {
            binding.noItemLayout.setVisibility(View.VISIBLE);
            binding.storeRecycler.setVisibility(View.GONE);
        }
        else {
            binding.noItemLayout.setVisibility(View.GONE);
            binding.storeRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemAction(int action, int productId, String currency, String productTitle, Activity activity) {

    }

    @Override
    public void onPurchaseResult(int status, String plainTextXmlOutput1, int paymentGateway) {

    }

    @Override
    public void closeStore() {
        // Finishes the hosting activity, which closes the store.
        getActivity().finish();
    }

    @Override
    public void onStoreResult(Boolean success, String errorMessage) {

    }
}
