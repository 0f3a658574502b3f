/*
 * Base binding for a purchases layout with a TabLayout, a ViewPager, a container LinearLayout and
 * a RecyclerView; subclasses pass in the views they found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class PurchasesBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final LinearLayout purchaseContainer;

    public final RecyclerView purchaseList;

    public PurchasesBinding(View root, TabLayout tabLayout, ViewPager viewPager, LinearLayout llContainer,
        RecyclerView rvPurchases) {
        // No component and zero observable local fields, since the binding declares no variables.
        super(null, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.purchaseContainer = llContainer;
        this.purchaseList = rvPurchases;
    }
}
