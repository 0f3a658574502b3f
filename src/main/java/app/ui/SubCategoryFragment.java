/*
 * Lists the sub-categories of one parent category and opens the book list for a chosen one.
 * onCreateView verifies the layout's views, builds the binding and creates the view model.
 * onViewCreated reads the category argument and requests that category's sub-categories, passing
 * this fragment as the CategorizedBookView. showSubCategories fills the list or shows the empty
 * state. openBookList forwards both the stored parent category and the chosen sub-category to
 * StoreFragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SubCategoryAdapter;
import app.binding.CourseUpsellDialogBinding;
import app.callbacks.CategorizedBookView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.examo.android.R;

import java.util.List;

public class SubCategoryFragment extends CheckoutFragment2 implements CategorizedBookView {

    /**
     * Used through proceed, cast to LinearLayout and shown when there is nothing to list, and
     * upSellRecycler, cast to RecyclerView and holding the list.
     */
    public CourseUpsellDialogBinding binding;
    public StoreViewModel viewModel;
    /**
     * The parent category from the arguments, kept so that openBookList can pass it on together
     * with the chosen sub-category.
     */
    public String category;
    /**
     * Set in onAttach and null after onDetach; used only for the list's layout manager.
     */
    public Context context4;
    public SubCategoryAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subcategory_book_fragment, container, false);
        // i_ tracks the view being checked so the exception can report which ID was missing.
        int i_ = R.id.no_corse_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.no_corse_image);
        if (imageView != null) {
            i_ = R.id.no_item;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.no_item);
            if (textView != null) {
                i_ = R.id.no_item_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_item_layout);
                if (linearLayout != null) {
                    i_ = R.id.sub_categorized_book_recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sub_categorized_book_recycler);
                    if (recyclerView != null) {
                        binding = new CourseUpsellDialogBinding(
                                (RelativeLayout) view, imageView, textView, linearLayout, recyclerView, 5);
                        // Created here, before onViewCreated runs, because onViewCreated uses it
                        // to start the sub-category request.
                        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
                        return binding.asRelativeLayout();
                    }
                }
            }
        }
        // i_ still holds the ID of the first view whose lookup returned null.
        String name = view.getResources().getResourceName(i_);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments set by CategorizedBookFragment.openCategory; a fragment created
        // without arguments fails here with a NullPointerException.
        category = getArguments().getString("category");
        viewModel.getSubCategoryBooks(this, category);
    }

    @Override
    public void showCategorizedBooks(List<CategorizedBookDataModel> list) {

    }

    @Override
    public void showSubCategories(List<SubCategoryDataModel> list) {
        // Only null shows the empty state; a non-null empty list still shows the list, with no
        // rows.
        if (list != null) {
            ((LinearLayout) binding.proceed).setVisibility(View.GONE);
            ((RecyclerView) binding.upSellRecycler).setVisibility(View.VISIBLE);
            // A new adapter per call, given this fragment as the CategorizedBookView that declares
            // openBookList.
            adapter = new SubCategoryAdapter(list, this);
            ((RecyclerView) binding.upSellRecycler).setLayoutManager(new LinearLayoutManager(context4));
            ((RecyclerView) binding.upSellRecycler).setHasFixedSize(true);
            ((RecyclerView) binding.upSellRecycler).setAdapter(adapter);
        } else {
            ((LinearLayout) binding.proceed).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.upSellRecycler).setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: on this screen a pick arrives through openBookList instead.
     */
    @Override
    public void openCategory(String category) {

    }

    @Override
    public void openBookList(String category) {
        // Here the parameter named category is the chosen sub-category, while this.category is the
        // parent read from the arguments.
        Fragment fragment = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", this.category);
        bundle.putString("subCategory", category);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The back-stack entry makes Back return to this sub-category list.
        transaction.addToBackStack("NewStoreFragment");
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context4 = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context4 = null;
    }
}
