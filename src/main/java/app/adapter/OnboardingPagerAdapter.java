/*
 * Supplies three onboarding pages to a ViewPager, each an OnBoardingFragment that its factory
 * builds from one drawable, and gives each page a title built from its position.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.OnBoardingFragment;

import com.examo.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public OnboardingPagerAdapter(FragmentManager fragmentManager, Context context) {
        // Behavior 0 is FragmentPagerAdapter's legacy mode, in which the pager sets user-visible
        // hints on its pages; the context argument is not stored.
        super(fragmentManager, 0);
    }

    /**
     * Returns 3, matching the three positions getItem() handles.
     */
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        OnBoardingFragment fragment;
        switch (position) {
            case 0:
                fragment = OnBoardingFragment.FACTORY.newInstance(R.drawable.onboarding_1);
                break;
            case 1:
                fragment = OnBoardingFragment.FACTORY.newInstance(R.drawable.onboarding_2);
                break;
            case 2:
                fragment = OnBoardingFragment.FACTORY.newInstance(R.drawable.onboarding_3);
                break;
            // Positions outside 0 to 2 yield null, and that null is passed to
            // Intrinsics.checkNotNull before being returned.
            default:
                fragment = null;
                break;
        }
        // With the fixed count of 3, the pager requests only positions 0 to 2, so the null path is
        // not reached in normal use; checkNotNull throws if it is.
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return androidx.appcompat.widget.b_2.g("Page ", position);
    }
}
