package app.listeners;

import android.view.View;

import app.adapter.ProductAdapter;
import app.config.AppConfig;
import com.tornevo.core.model.DynamicLinkModel;

/**
 * Share row of a store product (kind 4): with dynamic links on, asks the listener for a "books"
 * link to the product; otherwise shares the product title.
 */
public final class ClickCallback implements View.OnClickListener {
    public final int kind;
    public final ProductAdapter adapter;
    public final int position;

    public ClickCallback(ProductAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                if (AppConfig.isDynamicLinkEnabled()) {
                    adapter.listener.requestDynamicLink(new DynamicLinkModel(adapter.products.get(position).getId(), adapter.products.get(position).getTitle(), "books", adapter.products.get(position).getImage()));
                } else {
                    adapter.listener.openUrl(adapter.products.get(position).getTitle());
                }
                break;
        }
    }
}
