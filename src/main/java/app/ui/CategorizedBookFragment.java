/*
 * Shows the top-level book categories in a list, or an empty state, and opens a sub-category
 * screen for a chosen category. onCreateView inflates the layout, checks that each required child
 * view exists, builds the binding, and then asks StoreViewModel for categories with this fragment
 * as the CategorizedBookView. showCategorizedBooks fills the list or shows the empty state. The
 * adapter gets the fragment as its CategorizedBookView, the interface that declares openCategory.
 * The context captured in onAttach feeds the list's layout manager and is cleared in onDetach.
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
import androidx.viewbinding.ViewBindings;

import app.adapter.CategoryAdapter;
import app.binding.CategorizedBookFragmentBinding;
import app.callbacks.CategorizedBookView;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.examo.android.R;

import java.util.List;

public class CategorizedBookFragment extends CheckoutFragment2 implements CategorizedBookView {

    /**
     * Assigned in onCreateView before the category request starts, so showCategorizedBooks can use
     * it for results of that request.
     */
    public CategorizedBookFragmentBinding binding;
    /**
     * The host context from onAttach, null after onDetach; used only to build the list's layout
     * manager.
     */
    public Context context5;
    public CategoryAdapter adapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categorized_book_fragment_layout, container, false);
        // i_ always holds the ID of the view being checked, so the exception below can name
        // whichever lookup failed.
        int i_ = R.id.categorized_book_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.categorized_book_recycler);
        if (recyclerView != null) {
            i_ = R.id.no_corse_image;
            // The image and text views are only checked for presence; the binding keeps just the
            // root, the list and the empty-state layout.
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.no_corse_image)) != null) {
                i_ = R.id.no_item;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.no_item)) != null) {
                    i_ = R.id.no_item_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_item_layout);
                    if (linearLayout != null) {
                        binding = new CategorizedBookFragmentBinding((RelativeLayout) view, recyclerView, linearLayout);
                        // The request is made only after binding is assigned, so the views that
                        // showCategorizedBooks toggles already exist.
                        new ViewModelProvider(this).get(StoreViewModel.class).getCategorizedBooks(this);
                        CategorizedBookFragmentBinding categorizedBinding = binding;
                        // every variant of the shared binding returns the same root layout
                        RelativeLayout root;
                        switch (categorizedBinding.variant) {
                            case 0:
                                root = categorizedBinding.rootLayout;
                                break;
                            default:
                                root = categorizedBinding.rootLayout;
                                break;
                        }
                        return root;
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, a layout without no_item_layout
        // produces an exception naming that resource.
        String name = view.getResources().getResourceName(i_);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void showCategorizedBooks(List<CategorizedBookDataModel> list) {
        // Only a null list shows the empty state; an empty but non-null list still takes this
        // branch and shows an empty RecyclerView.
        if (list != null) {
            binding.noItemLayout.setVisibility(View.GONE);
            binding.categorizedBookRecycler.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, replacing any earlier one, and the fragment is
            // passed in as its callback.
            adapter = new CategoryAdapter(list, this);
            binding.categorizedBookRecycler.setLayoutManager(new LinearLayoutManager(context5));
            // Tells RecyclerView that adapter changes never alter its own size, so it can skip
            // re-measuring itself.
            binding.categorizedBookRecycler.setHasFixedSize(true);
            binding.categorizedBookRecycler.setAdapter(adapter);
        } else {
            binding.noItemLayout.setVisibility(View.VISIBLE);
            binding.categorizedBookRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Left empty: this screen uses only the category half of CategorizedBookView.
     */
    @Override
    public void showSubCategories(List<SubCategoryDataModel> list) {

    }

    @Override
    public void openCategory(String category) {
        // The chosen category goes to SubCategoryFragment in its arguments under "category", the
        // key that fragment reads in onViewCreated.
        Fragment fragment = new SubCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The back-stack entry makes Back return to this category list instead of leaving the
        // container.
        transaction.addToBackStack("SubCategory");
        // Replaces whatever fragment is in fragment_container; the change is applied
        // asynchronously after commit.
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }

    @Override
    public void openBookList(String category) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context5 = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context5 = null;
    }
}
