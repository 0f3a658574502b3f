package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import app.binding.AttemptItemBinding;

/**
 * Tab selection listener for StackTabFragment. Only b acts; a and c do nothing.
 */
public final class StackTabListener implements TabLayout.d_2 {

    public final StackTabFragment owner;

    @Override
    public final void b(TabLayout.g_2 tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Moves the ViewPager2 to the tab's d index. The fragment's binding must already be set,
        // or this throws.
        AttemptItemBinding attemptItemBinding = owner.binding;
        if (attemptItemBinding != null) {
            ((ViewPager2) attemptItemBinding.dataLayout).setCurrentItem(tab.d);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
    }

    public StackTabListener(StackTabFragment stackTabFragment) {
        this.owner = stackTabFragment;
    }


}
