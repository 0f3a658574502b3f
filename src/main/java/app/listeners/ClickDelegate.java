package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.adapter.ProductAdapter;
import com.tornevo.core.activity.StoreActivity;
import app.ui.ProductInfoFragment;
import com.examo.android.R;

/**
 * View button of a store product (kind 7): opens the product's details, where size, colour and
 * quantity are chosen before checkout.
 */
public final class ClickDelegate implements View.OnClickListener {
    public final int kind;
    public final ProductAdapter adapter;
    public final int position;

    public ClickDelegate(ProductAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                if (StoreActivity.openProduct(adapter.context, adapter.products.get(position))) {
                    break;
                }
                ProductInfoFragment fragment = new ProductInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", adapter.products.get(position));
                fragment.setArguments(bundle);
                // The store screens hold their fragments in R.id.frame, as the checkout step does.
                ((FragmentActivity) adapter.context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame, fragment).addToBackStack("ProductInfo").commit();
                break;
            }
        }
    }
}
