/*
 * Opens the demo PDF of the tapped store product in PdfViewerActivity, sending its title and demo
 * PDF link as the "title" and "url" extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.adapter.ProductAdapter;
import com.tornevo.core.activity.PdfViewerActivity;

/**
 * Demo button of a store product (kind 8): opens the product's demo PDF in the PDF viewer.
 */
public final class ClickRelay implements View.OnClickListener {
    public final int kind;
    public final ProductAdapter adapter;
    public final int position;

    public ClickRelay(ProductAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8: {
                // The product is looked up by position at tap time, so the position must still be
                // valid in adapter.products then.
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", adapter.products.get(position).getTitle());
                intent.putExtra("url", adapter.products.get(position).getDemoPdf());
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
