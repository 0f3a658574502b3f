package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.AttemptItemBinding;
import m5.f_2;

/**
 * Keeps the tab strip in step with the pager. Each page selection selects the tab at the same
 * index.
 */
public final class PageChangeListener extends ViewPager2.e {
    public final StackTabFragment owner;

    @Override // androidx.viewpager2.widget.ViewPager2.e
    public final void c(int i) {
        AttemptItemBinding attemptItemBinding = this.owner.binding;
        if (attemptItemBinding != null) {
            TabLayout tabLayout = (TabLayout) attemptItemBinding.tabLayout;
            tabLayout.m(tabLayout.i(i), true);
            return;
        }
        // The binding must be set before the pager reports a page. Otherwise this throws.
        f_2.v("binding");
        throw null;
    }

    public PageChangeListener(StackTabFragment stackTabFragment) {
        this.owner = stackTabFragment;
    }
}
