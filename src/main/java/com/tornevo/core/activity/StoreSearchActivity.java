/*
 * Runs a text search over the store's products and shows the results in a two-column grid. search
 * trims the query, turns a blank one away with a toast, hides the keyboard, shows progress and
 * asks StoreViewModel for results from offset start. showProducts applies a page of results: it
 * dismisses progress, replaces the list for offset 0 or appends otherwise, and toggles the
 * empty-state text.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ProductAdapter;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.StoreSearchEditorListener;
import util.AppUtils;

/**
 * Searches the store's books (get/search); the results are listed as product cards. search(start)
 * asks for the results from that offset; 0 starts a new search.
 */
public class StoreSearchActivity extends CheckoutActivity implements ActionHost {
    public StoreViewModel storeViewModel;
    public EditText searchInput;
    public RecyclerView productList;
    /**
     * Handed to the adapter in onCreate, so it is cleared and filled in place here, followed by
     * notifyDataSetChanged, rather than replaced.
     */
    public List<ProductDataItem> products = new ArrayList<>();
    public ProductAdapter productAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        searchInput = findViewById(R.id.search_input);
        productList = findViewById(R.id.product_list);
        productList.setLayoutManager(new GridLayoutManager(this, 2));
        productAdapter = new ProductAdapter(products, this, this);
        productList.setAdapter(productAdapter);
        searchInput.setOnEditorActionListener(new StoreSearchEditorListener(this));
        findViewById(R.id.search_button).setOnClickListener(new ActionClickListener2(this, 26));
        findViewById(R.id.back_button).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 21));
    }

    public void search(int start) {
        // Trimmed so a query of only spaces counts as blank and never reaches the view model.
        String text = searchInput.getText().toString().trim();
        if (AppUtils.isBlank(text)) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_text_to_search_), Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.hideKeyboard(this);
        showProgress();
        // start goes into the request model and is also passed on its own.
        storeViewModel.searchProducts(this, new SearchRequestModel(text, "Store", "", "", "", start, ""), start);
    }

    /** Results from offset start: a new search (0) replaces the list, a later page adds to it. */
    public void showProducts(List<ProductDataItem> results, int start) {
        dismissProgress();
        // For example, start 0 empties the list before adding. A later page with start 20 keeps
        // the 20 items already shown and adds the new ones after them.
        if (start == 0) {
            products.clear();
        }
        // Null results add nothing. After a cleared list this leaves it empty, so the no-data text
        // shows.
        if (results != null) {
            products.addAll(results);
        }
        productAdapter.notifyDataSetChanged();
        findViewById(R.id.no_data_text).setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
