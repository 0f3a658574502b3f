/*
 * Binds the pager and its two buttons, gives the pager an OnboardingPagerAdapter over the support
 * fragment manager, and hands each button a listener object built with this activity. currentPage
 * reads the pager each time it is called and does not cache the value, so it reflects any swipe
 * the user made.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.examo.android.R;

import app.adapter.OnboardingPagerAdapter;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;

/**
 * The three onboarding pages. Next moves to the following page and, after the last one, goes on to
 * the opening screen; Skip goes there at once.
 */
public class OnBoardingActivity extends CheckoutActivity implements ActionHost {
    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.bind(getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false));
        setContentView(binding.root);
        binding.viewPager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), this));
        binding.nextButton.setOnClickListener(new ActionClickListener2(this, 20));
        binding.skipButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 23));
    }

    /** The page Next moves to: the one after the page shown. */
    public int currentPage() {
        // The result is one past the index shown. On the first page, index 0, it gives 1. On the
        // last page it equals the page count, which is no valid index, and that is how the end is
        // told apart from a move to another page.
        return binding.viewPager.getCurrentItem() + 1;
    }

    public static final class Binding {
        public final View root;
        public final ViewPager viewPager;
        public final Button skipButton;
        public final Button nextButton;

        public Binding(View root, ViewPager viewPager, Button skipButton, Button nextButton) {
            this.root = root;
            this.viewPager = viewPager;
            this.skipButton = skipButton;
            this.nextButton = nextButton;
        }

        public static Binding bind(View root) {
            return new Binding(root, find(root, R.id.view_pager), find(root, R.id.skip_button), find(root, R.id.next_button));
        }

        /**
         * T is inferred from the constructor parameter each result goes to. A missing id throws
         * NullPointerException naming the resource, and a view of another class throws
         * ClassCastException in bind.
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
