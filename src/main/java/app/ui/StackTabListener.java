package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import app.binding.AttemptItemBinding;

/**
 * Tab selection listener for CourseWithSliderFragment. Only onTabSelected acts; the others do nothing.
 */
public final class StackTabListener implements TabLayout.OnTabSelectedListener {

    public final CourseWithSliderFragment owner;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Moves the ViewPager2 to the tab's position. The fragment's binding must already be set,
        // or this throws.
        AttemptItemBinding attemptItemBinding = owner.binding;
        if (attemptItemBinding != null) {
            ((ViewPager2) attemptItemBinding.dataLayout).setCurrentItem(tab.getPosition());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public StackTabListener(CourseWithSliderFragment stackTabFragment) {
        this.owner = stackTabFragment;
    }


}
