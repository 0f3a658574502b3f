package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.OnBoardingFragment;

import com.examo.android.R;

public final class OnboardingPagerAdapter extends androidx.fragment.app.c0_2 {
    public OnboardingPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, 0);
    }

    /**
     * Returns 3, matching the three positions q() handles.
     */
    @Override
    public int c() {
        return 3;
    }

    @Override
    public Fragment q(int position) {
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
            // Positions outside 0 to 2 yield null, and that null is passed to m5.f_2.i before
            // being returned.
            default:
                fragment = null;
                break;
        }
        m5.f_2.i(fragment);
        return fragment;
    }

    @Override
    public CharSequence e(int position) {
        return androidx.appcompat.widget.b_2.g("Page ", position);
    }
}
