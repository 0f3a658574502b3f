/*
 * Lets one type stand for eight different screens. Each constructor takes that screen's views,
 * stores them in shared fields typed View, ViewGroup or Object, and sets classId to a value from 0
 * to 7. Because the same field holds different widgets in each variant, callers must check classId
 * before casting; getRoot and getControls do that cast for the two fields whose type they know per
 * variant. Only the classId 7 constructor fills the public non-final list fields, and the others
 * leave them null.
 */
package app.binding;

import app.layout.CardSliderLayoutBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.smarteist.autoimageslider.SliderView;

import io.github.kexanie.library.MathView;
import toolbar.ToolbarBinding;

public final class HomeBinding {
  // Identifies which of the merged layouts this binding was built for
  public final int classId;

  public final View controls;

  public final View footerPanel;

  public final TextView headline;

  /**
   * Typed Object so it can hold a ToolbarBinding, as in variants 0, 1, 2 and 3, or an EditText,
   * SliderView or SwipeRefreshLayout in the others.
   */
  public final Object slider;

  /**
   * Also typed Object: it holds a CardSliderLayoutBinding in variant 6 and a View subtype, such as
   * a PlayerView, ProgressBar or Button, in the others.
   */
  public final Object player;

  public final ViewGroup root;

  public final View panel;

  /**
   * Holds a RecyclerView in every variant except classId 1, which passes a MathView.
   */
  public final ViewGroup mathView;

  // classId 7 (the live and upcoming classes list): the names FreeClassFragment reads
  public RecyclerView eBookRcv;
  public TextView ebookNoData;
  public TextView ebookNoInternet;
  public RelativeLayout noDataLayout;
  public SwipeRefreshLayout swipeRefresher;

  /**
   * Each view is stored twice, once in a shared field and once under its list-screen name, so
   * eBookRcv and mathView, for example, are the same RecyclerView.
   */
  public HomeBinding(ConstraintLayout rootView, RecyclerView mightDoIt, TextView footerPanel, TextView relatedTopics, ImageView mightDoItErrorImageView, RelativeLayout shimmerLayoutMightDoIt, TextView predictLoadingText, SwipeRefreshLayout shimmerView) {
    this.classId = 7;
    this.root = rootView;
    this.mathView = mightDoIt;
    this.headline = footerPanel;
    this.footerPanel = relatedTopics;
    this.panel = mightDoItErrorImageView;
    this.controls = shimmerLayoutMightDoIt;
    this.player = predictLoadingText;
    this.slider = shimmerView;
    this.eBookRcv = mightDoIt;
    this.ebookNoData = footerPanel;
    this.ebookNoInternet = relatedTopics;
    this.noDataLayout = shimmerLayoutMightDoIt;
    this.swipeRefresher = shimmerView;
  }

  public HomeBinding(LinearLayout rootView, FrameLayout controls, ImageView flashCardsContainer1, LinearLayout main, TextView sentences, FrameLayout previousQuestion, EditText previousQuestionImage, RecyclerView quizViewpager) {
    this.classId = 4;
    this.root = rootView;
    this.controls = controls;
    this.player = flashCardsContainer1;
    this.panel = main;
    this.headline = sentences;
    this.footerPanel = previousQuestion;
    this.slider = previousQuestionImage;
    this.mathView = quizViewpager;
  }

  /**
   * Here player receives a ProgressBar and footerPanel a SwipeRefreshLayout, so code reading them
   * must cast to these variant types.
   */
  public HomeBinding(LinearLayout rootView4, RelativeLayout framevideoPlayTest, ImageView innerLayout, ProgressBar quizLayoutVideoLayout, RecyclerView ifLayout, SwipeRefreshLayout videoLayout, TextView testVideoViewTest, ToolbarBinding previousQuestionBut) {
    this.classId = 3;
    this.root = rootView4;
    this.controls = framevideoPlayTest;
    this.panel = innerLayout;
    this.player = quizLayoutVideoLayout;
    this.mathView = ifLayout;
    this.footerPanel = videoLayout;
    this.headline = testVideoViewTest;
    this.slider = previousQuestionBut;
  }

  public HomeBinding(LinearLayout rootView4, CardSliderLayoutBinding cardSliderviewPager, RecyclerView mightDoItRecyclerView, RelativeLayout shimmerLayoutMightDoIt, LinearLayout alsoInterest, SliderView bannerSlider, TextView mightDoItText, TextView relatedTopics) {
    this.classId = 6;
    this.root = rootView4;
    this.player = cardSliderviewPager;
    this.mathView = mightDoItRecyclerView;
    this.controls = shimmerLayoutMightDoIt;
    this.panel = alsoInterest;
    this.slider = bannerSlider;
    this.headline = mightDoItText;
    this.footerPanel = relatedTopics;
  }

  public HomeBinding(LinearLayout rootView4, TextView headline, LinearLayout top, MaterialSpinner spinner, TextView placeholderText, MathView view2, ToolbarBinding include, PlayerView bottomLayout) {
    this.classId = 1;
    this.root = rootView4;
    this.headline = headline;
    this.panel = top;
    this.controls = spinner;
    this.footerPanel = placeholderText;
    this.mathView = view2;
    this.slider = include;
    this.player = bottomLayout;
  }

  /**
   * The RelativeLayout passed first goes into controls and mainLayout into root, so getRoot
   * returns the inner LinearLayout, not the outermost view. Variants 0 and 5 do the same.
   */
  public HomeBinding(RelativeLayout rootView4, FrameLayout frameContainer, FloatingActionButton fab, TextView titleText, LinearLayout mainLayout, TextView emptyText, RecyclerView recyclerView, ToolbarBinding include) {
    this.classId = 2;
    this.controls = rootView4;
    this.panel = frameContainer;
    this.player = fab;
    this.headline = titleText;
    this.root = mainLayout;
    this.footerPanel = emptyText;
    this.mathView = recyclerView;
    this.slider = include;
  }

  public HomeBinding(RelativeLayout rootView4, LinearLayout classesMainLayout, RecyclerView classesRecyclerView, LinearLayout shimmerLayoutClasses, Button seeAll, TextView txtClasses, ToolbarBinding include, TextView view2) {
    this.classId = 0;
    this.controls = rootView4;
    this.root = classesMainLayout;
    this.mathView = classesRecyclerView;
    this.panel = shimmerLayoutClasses;
    this.player = seeAll;
    this.headline = txtClasses;
    this.slider = include;
    this.footerPanel = view2;
  }

  public HomeBinding(RelativeLayout rootView4, NestedScrollView scrollView, ImageView errorImage, RelativeLayout emptyLayout, TextView messageText, LinearLayout contentLayout, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
    this.classId = 5;
    this.controls = rootView4;
    this.panel = scrollView;
    this.player = errorImage;
    this.footerPanel = emptyLayout;
    this.headline = messageText;
    this.root = contentLayout;
    this.slider = swipeRefresh;
    this.mathView = recyclerView;
  }

  /**
   * root holds a LinearLayout in every variant except classId 7, which passes a ConstraintLayout
   * (returned as it is).
   */
  public final ViewGroup getRoot() {
    // Each cast matches what that variant's constructor stored, so none fails; classIds 0, 2, 5
    // and 6 fall through to default.
    switch (classId) {
      case 7: // androidx.constraintlayout.widget.ConstraintLayout
      return (ConstraintLayout) root;
      case 1: // android.widget.LinearLayout
      return (LinearLayout) root;
      case 3: // android.widget.LinearLayout
      return (LinearLayout) root;
      case 4: // android.widget.LinearLayout
      return (LinearLayout) root;
      default: // android.widget.LinearLayout
      return (LinearLayout) root;
    }
  }

  /**
   * controls holds a RelativeLayout for classIds 0, 2, 3, 5, 6 and 7. For classId 1 it holds a
   * MaterialSpinner, and for classId 4 a FrameLayout (each returned as it is).
   */
  public final View getControls() {
    // No classId outside 0 to 7 can reach default, since every constructor sets one of these
    // values.
    switch (classId) {
      case 1: // com.jaredrummler.materialspinner.MaterialSpinner
      return (MaterialSpinner) controls;
      case 4: // android.widget.FrameLayout
      return (FrameLayout) controls;
      case 0: // android.widget.RelativeLayout
      return (RelativeLayout) controls;
      case 2: // android.widget.RelativeLayout
      return (RelativeLayout) controls;
      default: // android.widget.RelativeLayout
      return (RelativeLayout) controls;
    }
  }
}
