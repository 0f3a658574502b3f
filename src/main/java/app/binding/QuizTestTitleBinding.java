/*
 * Inflates the test title layout with no parent and looks up fourteen required child views by id,
 * in the order the constructor takes them. The first id that is missing throws, naming that id.
 * The root is cast to RelativeLayout, so the layout's top view must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Views of a test series' title screen (fragment_new_test_title_layout): the package card with
 * its features and price, the buy and share actions and the list of tests.
 */
public final class QuizTestTitleBinding {
    public final RelativeLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView nestedScroll;
    public final LinearLayout mockTestLayout;
    public final ImageView packageImage;
    public final TextView name;
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final TextView offerPrice;
    public final LinearLayout shareLayout;
    public final LinearLayout noNetworkLayout;
    public final RelativeLayout noDataLayout;
    public final RecyclerView testTitleList;
    public final LinearLayout buyNow;

    /**
     * Stores the references as given, with no checks; only inflate() guarantees that none of them
     * is null.
     */
    public QuizTestTitleBinding(RelativeLayout root, SwipeRefreshLayout swipeRefresh, NestedScrollView nestedScroll, LinearLayout mockTestLayout, ImageView packageImage, TextView name, TextView feature1, TextView feature2, TextView feature3, TextView offerPrice, LinearLayout shareLayout, LinearLayout noNetworkLayout, RelativeLayout noDataLayout, RecyclerView testTitleList, LinearLayout buyNow) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.nestedScroll = nestedScroll;
        this.mockTestLayout = mockTestLayout;
        this.packageImage = packageImage;
        this.name = name;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.offerPrice = offerPrice;
        this.shareLayout = shareLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.noDataLayout = noDataLayout;
        this.testTitleList = testTitleList;
        this.buyNow = buyNow;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static QuizTestTitleBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_new_test_title_layout, null, false);
        // Arguments are evaluated left to right, so when several ids are missing, the error
        // reports the first one in this list.
        return new QuizTestTitleBinding((RelativeLayout) rootView,
                find(rootView, R.id.swipe_refresh),
                find(rootView, R.id.nested_scroll),
                find(rootView, R.id.mock_test_layout),
                find(rootView, R.id.package_image),
                find(rootView, R.id.name),
                find(rootView, R.id.feature_1),
                find(rootView, R.id.feature_2),
                find(rootView, R.id.feature_3),
                find(rootView, R.id.offer_price),
                find(rootView, R.id.share_layout),
                find(rootView, R.id.no_network_layout),
                find(rootView, R.id.no_data_layout),
                find(rootView, R.id.test_title_list),
                find(rootView, R.id.buy_now));
    }

    /**
     * Same lookup as in the other bindings: a null result becomes a NullPointerException carrying
     * the resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
