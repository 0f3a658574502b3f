/*
 * Runs a teacher search from a text field. The keyboard's search action reaches performSearch,
 * which calls searchInstructors. searchInstructors checks the term, shows the progress indicator
 * and asks SearchViewModel, passing this activity along. The result comes back through
 * showInstructors, which closes the indicator and shows either a new InstructorListAdapter or the
 * empty panel. Views come from a Binding that checks every lookup up front, and the inherited
 * shared preferences are kept under their own field name.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.viewmodel.SearchViewModel;

import java.util.List;

import app.adapter.InstructorListAdapter;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.SearchEditorActionListener;
import app.listeners.ViewClickDispatcher;
import util.AppUtils;

/**
 * Searches the teachers by name (get/search_teacher); a teacher picked opens its detail screen
 * (InstructorListAdapter). Clear empties the search and the list.
 */
public class InstructorSearchActivity extends CheckoutActivity implements ActionHost {
    public static final int REQUEST_CODE = 1002;

    public Binding binding;
    public SearchViewModel searchViewModel;
    // The app preferences, where the teacher picked is kept (CURRENT_INSTRUCTOR).
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind throws if any of the six child views is missing from the inflated layout.
        binding = Binding.bind(getLayoutInflater().inflate(R.layout.activity_instructor_search, null, false));
        setContentView(binding.root);
        // The same object as the inherited sharedPreferences field, under another name.
        preferences = sharedPreferences;
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // The layout manager is set once; each result only swaps the adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        binding.searchButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 13));
        binding.clearButton.setOnClickListener(new ActionClickListener2(this, 14));
        binding.backButton.setOnClickListener(new ViewClickDispatcher(this, 14));
    }

    /** The keyboard's search action. */
    public void performSearch() {
        // The keyboard is hidden first so it does not cover the results.
        AppUtils.hideKeyboard(this);
        searchInstructors();
    }

    public void searchInstructors() {
        String term = binding.searchInput.getText().toString().trim();
        // After trim, a whitespace-only entry is empty too. Such a term shows a toast and returns
        // before showProgress, so no indicator is left open and no request goes out.
        if (AppUtils.isBlank(term)) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_text_to_search_), Toast.LENGTH_SHORT).show();
            return;
        }
        // showInstructors closes this indicator as its first step.
        showProgress();
        searchViewModel.searchInstructors(this, term);
    }

    public void showInstructors(List<InstructorDataItem> instructors) {
        dismissProgress();
        // An empty result hides the list, so rows from an earlier search do not stay visible.
        if (AppUtils.isEmptyList(instructors)) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        // A new adapter per search replaces the previous results rather than adding to them.
        InstructorListAdapter adapter = new InstructorListAdapter(this, false);
        adapter.addInstructors(instructors);
        binding.recyclerView.setAdapter(adapter);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public static final class Binding {
        public final View root;
        public final ImageView backButton;
        public final EditText searchInput;
        public final ImageView clearButton;
        public final ImageView searchButton;
        public final LinearLayout emptyLayout;
        public final RecyclerView recyclerView;

        public Binding(View root, ImageView backButton, EditText searchInput, ImageView clearButton, ImageView searchButton,
                       LinearLayout emptyLayout, RecyclerView recyclerView) {
            this.root = root;
            this.backButton = backButton;
            this.searchInput = searchInput;
            this.clearButton = clearButton;
            this.searchButton = searchButton;
            this.emptyLayout = emptyLayout;
            this.recyclerView = recyclerView;
        }

        public static Binding bind(View root) {
            return new Binding(root, find(root, R.id.back_button), find(root, R.id.search_input), find(root, R.id.clear_button),
                    find(root, R.id.search_button), find(root, R.id.empty_layout), find(root, R.id.recycler_view));
        }

        /**
         * Searches root's descendants for the id. A missing view throws with the resource name in
         * the form package:type/entry, so a layout edit that drops or renames an id fails at bind
         * time.
         */
        private static <T extends View> T find(View root, int id) {
            T view = ViewBindings.findChildViewById(root, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
