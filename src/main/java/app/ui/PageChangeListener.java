/*
 * Keeps the TabLayout of a CourseWithSliderFragment in step with its ViewPager2: when a page is
 * selected, the tab at the same index is selected. It reads the owner's binding on every call, so
 * that binding must be set whenever the pager can change pages.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.AttemptItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final CourseWithSliderFragment owner;

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        AttemptItemBinding attemptItemBinding = this.owner.binding;
        if (attemptItemBinding != null) {
            TabLayout tabLayout = (TabLayout) attemptItemBinding.tabLayout;
            // true also moves the tab indicator; pages and tabs must share the same indices.
            tabLayout.selectTab(tabLayout.getTabAt(i), true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public PageChangeListener(CourseWithSliderFragment stackTabFragment) {
        this.owner = stackTabFragment;
    }
}
