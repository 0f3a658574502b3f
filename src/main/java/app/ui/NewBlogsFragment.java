/*
 * Shows a refreshable list of blogs and opens a tapped blog's content URL in a web view screen.
 * onCreateView binds the layout's children into a PopUpBinding. onViewCreated gets a
 * fragment-scoped CurrentAffairsViewModel and asks it for blogs, passing this fragment as the
 * BlogsLoadedListener. onBlogsLoaded then switches between the list and a "No Blogs" message. A
 * swipe calls refreshBlogs, which repeats the same request. Reading binding or
 * currentAffairsViewModel while either is null throws UninitializedPropertyAccessException.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.examo.android.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.BlogAdapter2;
import app.binding.NoDataBinding;
import app.binding.PopUpBinding;
import app.listener.BlogsLoadedListener;
import util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NewBlogsFragment extends CheckoutFragment2 implements BlogsLoadedListener, BlogAdapter2.BlogClickListener {
    public static final int INITIAL_VALUE = 0;
    public BlogAdapter2 adapter;
    /**
     * Emptied in onDestroyView.
     */
    public LinkedHashMap cache = new LinkedHashMap();
    public CurrentAffairsViewModel currentAffairsViewModel;
    public PopUpBinding binding;

    /**
     * Static entry point used by the swipe listener. It re-requests blogs from the fragment's view
     * model with the fragment as listener, so the results arrive in onBlogsLoaded again. Calling
     * it before onViewCreated has set the view model throws.
     */
    public static final void refreshBlogs(NewBlogsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CurrentAffairsViewModel currentAffairsViewModel = fragment.currentAffairsViewModel;
        if (currentAffairsViewModel != null) {
            currentAffairsViewModel.getNewBlogs(fragment);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentAffairsViewModel");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the fragment framework attaches the returned root view.
        View view = inflater.inflate(R.layout.fragment_new_blog, (ViewGroup) null, false);
        // Tracks the view being looked up, for the error message below
        int id = R.id.daily_rcv;
        // The lookups are nested, so the first missing child stops the chain. For example, if the
        // layout lacks the refresh view, id still holds R.id.refresh and the exception below names
        // that resource.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.daily_rcv);
        if (recyclerView != null) {
            id = R.id.header;
            TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                id = R.id.no_data;
                View noData = ViewBindings.findChildViewById(view, R.id.no_data);
                if (noData != null) {
                    // The no_data child is wrapped in its own NoDataBinding. Its root and message
                    // view are reached through that binding later.
                    NoDataBinding noDataBinding = NoDataBinding.bind(noData);
                    id = R.id.refresh;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh);
                    if (refreshLayout != null) {
                        // All four children must be found before the binding is built, so binding
                        // is either complete or never assigned.
                        PopUpBinding popUpBinding = new PopUpBinding((LinearLayout) view, recyclerView, header, noDataBinding, refreshLayout);
                        this.binding = popUpBinding;
                        LinearLayout root = popUpBinding.getContentLayout();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment lives.
        CurrentAffairsViewModel currentAffairsViewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        this.currentAffairsViewModel = currentAffairsViewModel;
        if (currentAffairsViewModel != null) {
            // The request starts before the title and swipe listener are set. Its result comes
            // back through onBlogsLoaded, which reads binding, so binding must already have been
            // set by onCreateView.
            currentAffairsViewModel.getNewBlogs(this);
            PopUpBinding popUpBinding = this.binding;
            if (popUpBinding != null) {
                ((TextView) popUpBinding.titleView).setText("Blogs");
                PopUpBinding popUpBinding2 = this.binding;
                if (popUpBinding2 != null) {
                    ((SwipeRefreshLayout) popUpBinding2.closeView).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public final void onRefresh() {
                            NewBlogsFragment.refreshBlogs(NewBlogsFragment.this);
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentAffairsViewModel");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied along with the view.
        this.cache.clear();
    }

    /**
     * Stops the refresh spinner first, then picks a state. A non-empty list hides the no-data
     * view, shows the recycler and hands the list to a new BlogAdapter2. An empty list, or
     * anything AppUtils.isEmptyList treats as empty, hides the recycler and shows "No Blogs". A
     * new adapter and layout manager are set on every call, so each refresh replaces the previous
     * list.
     */
    @Override
    public void onBlogsLoaded(List<NewBlogsDataModel> list) {
        PopUpBinding popUpBinding = this.binding;
        if (popUpBinding != null) {
            ((SwipeRefreshLayout) popUpBinding.closeView).setRefreshing(false);
            if (!AppUtils.isEmptyList(list)) {
                PopUpBinding popUpBinding2 = this.binding;
                if (popUpBinding2 != null) {
                    ((NoDataBinding) popUpBinding2.cardLayout).getRoot().setVisibility(View.GONE);
                    PopUpBinding popUpBinding3 = this.binding;
                    if (popUpBinding3 != null) {
                        ((RecyclerView) popUpBinding3.listView).setVisibility(View.VISIBLE);
                        // The fragment is passed as the adapter's click listener, so taps arrive
                        // in onBlogClicked.
                        this.adapter = new BlogAdapter2(this);
                        PopUpBinding popUpBinding4 = this.binding;
                        if (popUpBinding4 != null) {
                            ((RecyclerView) popUpBinding4.listView).setLayoutManager(new LinearLayoutManager(this.context));
                            PopUpBinding popUpBinding5 = this.binding;
                            if (popUpBinding5 != null) {
                                RecyclerView recyclerView = (RecyclerView) popUpBinding5.listView;
                                BlogAdapter2 blogAdapter2 = this.adapter;
                                if (blogAdapter2 != null) {
                                    recyclerView.setAdapter(blogAdapter2);
                                    BlogAdapter2 blogAdapter22 = this.adapter;
                                    if (blogAdapter22 != null) {
                                        // The list reaches the adapter only through its differ's
                                        // submitList. The adapter is created without it.
                                        blogAdapter22.differ.submitList(list);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // The empty case leaves any previous adapter attached but hides the recycler view.
                PopUpBinding popUpBinding6 = this.binding;
                if (popUpBinding6 != null) {
                    ((RecyclerView) popUpBinding6.listView).setVisibility(View.GONE);
                    PopUpBinding popUpBinding7 = this.binding;
                    if (popUpBinding7 != null) {
                        ((NoDataBinding) popUpBinding7.cardLayout).getRoot().setVisibility(View.VISIBLE);
                        PopUpBinding popUpBinding8 = this.binding;
                        if (popUpBinding8 != null) {
                            ((TextView) ((NoDataBinding) popUpBinding8.cardLayout).messageView).setText("No Blogs");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Opens WebViewActivity with the blog's content URL under the extra "url" and goBack set to
     * true. These two extras are all the data passed to that screen.
     */
    @Override
    public void onBlogClicked(NewBlogsDataModel newBlogsDataModel) {
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra("url", newBlogsDataModel.getContentUrl());
        intent.putExtra("goBack", true);
        startActivity(intent);
    }
}
