/*
 * Shows the books section either as one store page or as tabs over a ViewPager. onCreateView binds
 * four required children into a CourseUpsellDialogBinding. onViewCreated links the TabLayout and
 * the ViewPager in both directions and sets three tab flags: store on, eBook off, web store off.
 * When the store is the only enabled tab, the tab area is hidden and a StoreFragment goes straight
 * into a frame. Otherwise one title per enabled tab is added to OnlyBooksPagerAdapter, which
 * creates the matching fragment for each title. Reading binding, tabOrdering or pagerAdapter while
 * null throws UninitializedPropertyAccessException.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.OnlyBooksTabOrderingClass;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.binding.CourseUpsellDialogBinding;
import app.config.AppConfig;
import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import v4.FragmentUtils;

public final class OnlyBooksFragment extends CheckoutFragment2 {
    /**
     * Its fields are read through casts: proceed as the ViewPager, finalPrice as the TabLayout,
     * upSellRecycler as a LinearLayout and header as a FrameLayout.
     */
    public CourseUpsellDialogBinding binding;
    /**
     * Holds the store, eBook and web store flags that decide which pages appear.
     */
    public OnlyBooksTabOrderingClass tabOrdering;
    /**
     * Created in onViewCreated. Titles are added to it only on the tab path.
     */
    public OnlyBooksPagerAdapter pagerAdapter;
    public LinkedHashMap cache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the fragment framework attaches the returned root view.
        View view = inflater.inflate(R.layout.fragment_only_books_layout, (ViewGroup) null, false);
        // Tracks the view being looked up, for the error message below
        int id = R.id.fragment_layout;
        // The lookups run in order: fragment_layout, fragment_tabs, fragment_viewpager, then
        // main_layout. The first one that returns null ends the chain, and the exception below
        // names that id.
        FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_layout);
        if (fragmentLayout != null) {
            id = R.id.fragment_tabs;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.fragment_tabs);
            if (tabLayout != null) {
                id = R.id.fragment_viewpager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.fragment_viewpager);
                if (viewPager != null) {
                    id = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        // The root is cast to RelativeLayout, so the layout's root view must be
                        // one or this cast fails.
                        CourseUpsellDialogBinding courseUpsellDialogBinding = new CourseUpsellDialogBinding((RelativeLayout) view, fragmentLayout, tabLayout, viewPager, mainLayout, 3);
                        this.binding = courseUpsellDialogBinding;
                        RelativeLayout mViewRoot = courseUpsellDialogBinding.asRelativeLayout();
                        Intrinsics.checkNotNullExpressionValue(mViewRoot, "binding.root");
                        return mViewRoot;
                    }
                }
            }
        }
        // Reached only when a required child is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Built on the child fragment manager, so the page fragments belong to this fragment
        // rather than its activity.
        this.pagerAdapter = new OnlyBooksPagerAdapter(getChildFragmentManager());
        CourseUpsellDialogBinding courseUpsellDialogBinding = this.binding;
        if (courseUpsellDialogBinding != null) {
            ((ViewPager) courseUpsellDialogBinding.proceed).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) courseUpsellDialogBinding.finalPrice));
            CourseUpsellDialogBinding courseUpsellDialogBinding2 = this.binding;
            if (courseUpsellDialogBinding2 != null) {
                ((TabLayout) courseUpsellDialogBinding2.finalPrice).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) courseUpsellDialogBinding2.proceed));
                // Whatever the constructor arguments set, the three setters below fix every flag
                // before any flag is read. The setter values are the ones that decide the layout.
                this.tabOrdering = new OnlyBooksTabOrderingClass(false, true, false);
                OnlyBooksTabOrderingClass onlyBooksTabOrderingClass = this.tabOrdering;
                if (onlyBooksTabOrderingClass != null) {
                    onlyBooksTabOrderingClass.setEBook(false);
                    OnlyBooksTabOrderingClass onlyBooksTabOrderingClass2 = this.tabOrdering;
                    if (onlyBooksTabOrderingClass2 != null) {
                        onlyBooksTabOrderingClass2.setStore(true);
                        OnlyBooksTabOrderingClass onlyBooksTabOrderingClass3 = this.tabOrdering;
                        if (onlyBooksTabOrderingClass3 != null) {
                            onlyBooksTabOrderingClass3.setWebStore(false);
                            OnlyBooksTabOrderingClass onlyBooksTabOrderingClass4 = this.tabOrdering;
                            if (onlyBooksTabOrderingClass4 != null) {
                                // True when the store is the only enabled tab
                                boolean z = false;
                                // Worked example with the values just set: store is true and eBook
                                // is false, so z becomes !webStore, which is !false, which is
                                // true, and the single store page is used. With eBook also true, z
                                // would stay false and the tab path would build two tabs.
                                if (onlyBooksTabOrderingClass4.getStore()) {
                                    OnlyBooksTabOrderingClass onlyBooksTabOrderingClass5 = this.tabOrdering;
                                    if (onlyBooksTabOrderingClass5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
                                        throw null;
                                    }
                                    if (!onlyBooksTabOrderingClass5.getEBook()) {
                                        onlyBooksTabOrderingClass5 = this.tabOrdering;
                                        if (onlyBooksTabOrderingClass5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
                                            throw null;
                                        }
                                        z = !onlyBooksTabOrderingClass5.getWebStore();
                                    }
                                }
                                if (z) {
                                    // Show the store directly, without tabs
                                    CourseUpsellDialogBinding courseUpsellDialogBinding3 = this.binding;
                                    if (courseUpsellDialogBinding3 != null) {
                                        ((LinearLayout) courseUpsellDialogBinding3.upSellRecycler).setVisibility(View.GONE);
                                        CourseUpsellDialogBinding courseUpsellDialogBinding4 = this.binding;
                                        if (courseUpsellDialogBinding4 != null) {
                                            ((FrameLayout) courseUpsellDialogBinding4.header).setVisibility(View.VISIBLE);
                                            Context context = this.context;
                                            CourseUpsellDialogBinding courseUpsellDialogBinding5 = this.binding;
                                            if (courseUpsellDialogBinding5 != null) {
                                                // The container id comes from the bound frame, so
                                                // the StoreFragment, tagged "StoreFragment", is
                                                // placed in this fragment's own layout. The method
                                                // returns here, so the pager never gets an adapter
                                                // in this case.
                                                FragmentUtils.replaceFragment(context, ((FrameLayout) courseUpsellDialogBinding5.header).getId(), new StoreFragment(), "StoreFragment");
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                CourseUpsellDialogBinding courseUpsellDialogBinding6 = this.binding;
                                if (courseUpsellDialogBinding6 != null) {
                                    ((LinearLayout) courseUpsellDialogBinding6.upSellRecycler).setVisibility(View.VISIBLE);
                                    CourseUpsellDialogBinding courseUpsellDialogBinding7 = this.binding;
                                    if (courseUpsellDialogBinding7 != null) {
                                        ((FrameLayout) courseUpsellDialogBinding7.header).setVisibility(View.GONE);
                                        OnlyBooksTabOrderingClass onlyBooksTabOrderingClass6 = this.tabOrdering;
                                        if (onlyBooksTabOrderingClass6 != null) {
                                            // Titles are added in a fixed order: store, then
                                            // eBook, then web store. This order becomes the tab
                                            // order, because getItem maps each position back to a
                                            // fragment through its title.
                                            if (onlyBooksTabOrderingClass6.getStore()) {
                                                OnlyBooksPagerAdapter onlyBooksPagerAdapter = this.pagerAdapter;
                                                if (onlyBooksPagerAdapter != null) {
                                                    onlyBooksPagerAdapter.addTitle(AppConfig.getStoreTab());
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                                                    throw null;
                                                }
                                            }
                                            OnlyBooksTabOrderingClass onlyBooksTabOrderingClass7 = this.tabOrdering;
                                            if (onlyBooksTabOrderingClass7 != null) {
                                                // Each flag adds at most one title, so the count
                                                // here ranges from 0 to 3.
                                                if (onlyBooksTabOrderingClass7.getEBook()) {
                                                    OnlyBooksPagerAdapter onlyBooksPagerAdapter2 = this.pagerAdapter;
                                                    if (onlyBooksPagerAdapter2 != null) {
                                                        onlyBooksPagerAdapter2.addTitle(AppConfig.getEbookTab());
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                                                        throw null;
                                                    }
                                                }
                                                OnlyBooksTabOrderingClass onlyBooksTabOrderingClass8 = this.tabOrdering;
                                                if (onlyBooksTabOrderingClass8 != null) {
                                                    if (onlyBooksTabOrderingClass8.getWebStore()) {
                                                        OnlyBooksPagerAdapter onlyBooksPagerAdapter3 = this.pagerAdapter;
                                                        if (onlyBooksPagerAdapter3 != null) {
                                                            onlyBooksPagerAdapter3.addTitle(AppConfig.getWebStoreTab());
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                                                            throw null;
                                                        }
                                                    }
                                                    CourseUpsellDialogBinding courseUpsellDialogBinding8 = this.binding;
                                                    if (courseUpsellDialogBinding8 != null) {
                                                        // The adapter is set only after all titles are
                                                        // added, so getCount is already final when the pager
                                                        // first asks for pages.
                                                        ViewPager viewPager = (ViewPager) courseUpsellDialogBinding8.proceed;
                                                        OnlyBooksPagerAdapter onlyBooksPagerAdapter4 = this.pagerAdapter;
                                                        if (onlyBooksPagerAdapter4 != null) {
                                                            viewPager.setAdapter(onlyBooksPagerAdapter4);
                                                            OnlyBooksPagerAdapter onlyBooksPagerAdapter5 = this.pagerAdapter;
                                                            if (onlyBooksPagerAdapter5 != null) {
                                                                // More than three tabs use a scrollable strip (mode
                                                                // 0), and three or fewer use fixed tabs (mode 1)
                                                                // that share the width. For example, store and eBook
                                                                // on gives a count of 2, so the tabs are fixed.
                                                                if (onlyBooksPagerAdapter5.getCount() > 3) {
                                                                    CourseUpsellDialogBinding courseUpsellDialogBinding9 = this.binding;
                                                                    if (courseUpsellDialogBinding9 != null) {
                                                                        ((TabLayout) courseUpsellDialogBinding9.finalPrice).setTabMode(0);
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    CourseUpsellDialogBinding courseUpsellDialogBinding10 = this.binding;
                                                                    if (courseUpsellDialogBinding10 != null) {
                                                                        ((TabLayout) courseUpsellDialogBinding10.finalPrice).setTabMode(1);
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                }
                                                                CourseUpsellDialogBinding courseUpsellDialogBinding11 = this.binding;
                                                                if (courseUpsellDialogBinding11 != null) {
                                                                    ((TabLayout) courseUpsellDialogBinding11.finalPrice).setTabGravity(0);
                                                                    OnlyBooksPagerAdapter onlyBooksPagerAdapter6 = this.pagerAdapter;
                                                                    if (onlyBooksPagerAdapter6 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                                                                        throw null;
                                                                    } else if (onlyBooksPagerAdapter6.getCount() > 1) {
                                                                        OnlyBooksPagerAdapter onlyBooksPagerAdapter7 = this.pagerAdapter;
                                                                        if (onlyBooksPagerAdapter7 != null) {
                                                                            // For 2 tabs this is 1, the same as the single-page
                                                                            // branch below.
                                                                            int count = onlyBooksPagerAdapter7.getCount() - 1;
                                                                            CourseUpsellDialogBinding courseUpsellDialogBinding12 = this.binding;
                                                                            if (courseUpsellDialogBinding12 != null) {
                                                                                ((ViewPager) courseUpsellDialogBinding12.proceed).setOffscreenPageLimit(count);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        // With one or no pages, the limit is set to 1, which
                                                                        // is the ViewPager's minimum.
                                                                        CourseUpsellDialogBinding courseUpsellDialogBinding13 = this.binding;
                                                                        if (courseUpsellDialogBinding13 != null) {
                                                                            ((ViewPager) courseUpsellDialogBinding13.proceed).setOffscreenPageLimit(1);
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                    CourseUpsellDialogBinding courseUpsellDialogBinding14 = this.binding;
                                                                    if (courseUpsellDialogBinding14 != null) {
                                                                        ((TabLayout) courseUpsellDialogBinding14.finalPrice).setupWithViewPager((ViewPager) courseUpsellDialogBinding14.proceed);
                                                                        return;
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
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
                                Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    /**
     * Pager adapter driven by tab titles: the list of titles fixes the page count and order, and
     * the title at each position picks the fragment type.
     */
    public static final class OnlyBooksPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<String> titles = new ArrayList<>();

        public OnlyBooksPagerAdapter(FragmentManager fm) {
            // Behavior 1 resumes only the page currently shown; the other pages are kept at most
            // started.
            super(fm, 1);
            Intrinsics.checkNotNull(fm);
        }

        /**
         * All titles should be added before the adapter is set on the pager. A ViewPager fails
         * when the count changes without notifyDataSetChanged being called.
         */
        public final void addTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // Duplicate titles are kept, and each one becomes its own page.
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            // Zero titles gives an empty pager with no pages.
            return this.titles.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // The position must be between 0 and getCount() minus 1; ArrayList.get throws
            // IndexOutOfBoundsException otherwise.
            String str = this.titles.get(i);
            Intrinsics.checkNotNullExpressionValue(str, "fragments[position]");
            return str;
        }

        @Override
        public Fragment getItem(int i) {
            String str = this.titles.get(i);
            Intrinsics.checkNotNullExpressionValue(str, "fragments[position]");
            String str2 = str;
            // The eBook title is checked first, so if two configured tab titles compared equal,
            // the eBook page would win.
            if (StringUtils.isEqual(str2, AppConfig.getEbookTab())) {
                return new EbookFragment(false);
            }
            // The store title gives StoreFragment and the web store title gives WebStoreFragment.
            // Any other title falls back to StoreFragment, so every position yields a fragment.
            return StringUtils.isEqual(str2, AppConfig.getStoreTab()) ? new StoreFragment() : StringUtils.isEqual(str2, AppConfig.getWebStoreTab()) ? new WebStoreFragment() : new StoreFragment();
        }
    }
}
