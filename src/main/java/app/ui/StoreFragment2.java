/*
 * Lists store products, either every product or one teacher's, through a StoreViewModel shared
 * with the host activity. onCreateView picks the mode, treating any arguments bundle as teacher
 * mode and reading teacherId from it. It then hands this fragment to the view model and starts the
 * fetch, and results come back through showProducts and showEmptyState. context18 holds the
 * attached context from onAttach to onDetach and is passed to the adapter and the layout manager.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductAdapter;
import app.callback.CheckoutView;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.examo.android.R;

import java.util.List;

public class StoreFragment2 extends CheckoutFragment2 implements CheckoutView {

    public StoreViewModel viewModel;
    public RecyclerView recyclerView;
    public boolean byTeacher;
    public String teacherId;
    public LinearLayout emptyLayout;
    public Context context18;

    /**
     * byTeacher stays false, so all products are loaded (a teacher's store that the system
     * re-creates reads its teacher from the arguments).
     */
    public StoreFragment2() {}

    public StoreFragment2(String teacherId) {
        this.byTeacher = true;
        this.teacherId = teacherId;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("teacherId", teacherId);
        setArguments(arguments);
    }

    @Override
    public final void showProducts(List<ProductDataItem> products) {
        // An empty list switches to the empty layout; a non-empty one only sets a new adapter and
        // leaves both views' visibility as it was.
        if (products.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            ProductAdapter adapter = new ProductAdapter(products, context18);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.context18 = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_store, container, false);
        recyclerView = rootView.findViewById(R.id.storeRecycler);
        emptyLayout = rootView.findViewById(R.id.no_item_layout);

        // Scoped to the activity, so fragments of the same activity get the same StoreViewModel
        // instance.
        viewModel = new ViewModelProvider(getActivity()).get(StoreViewModel.class);

        // Any non-null arguments bundle means teacher mode. teacherId comes from the bundle and
        // falls back to the field when the key is absent; after a system re-creation that field is
        // null.
        if (getArguments() != null) {
            byTeacher = true;
            teacherId = getArguments().getString("teacherId", teacherId);
        }
        // Each mode calls its pair of view-model methods with this fragment as the view, and the
        // teacher pair also passes teacherId.
        if (!byTeacher) {
            viewModel.getProducts(this);
            viewModel.fetchProducts(this);
        } else {
            viewModel.getProductsByTeacherId(this);
            viewModel.fetchProductsByTeacherId(this, teacherId);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context18));
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it can
        // skip a full layout pass when items change.
        recyclerView.setHasFixedSize(true);
        return rootView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not hold the context once detached; a showProducts call
        // after this passes null to the adapter.
        this.context18 = null;
    }

    @Override
    public final void closeHost() {
        // getActivity() returns null once detached, so a call at that point throws
        // NullPointerException.
        getActivity().finish();
    }

    /**
     * The remaining checkout callbacks do nothing on this screen.
     */
    @Override
    public final void onFileReady(int courseId, int fileId, String url, String name, Activity activity) {
    }

    @Override
    public final void onItemClicked(int position, String title, int idx) {
    }

    @Override
    public final void onPurchaseDone(Boolean success, String id) {
    }
}
