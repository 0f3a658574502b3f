/*
 * Butter Knife binding that looks up the no-data layout and the result list in the source view,
 * casts them and stores them in the screen's fields. unbind clears both fields and the target, and
 * a second unbind throws.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.examo.android.R;

import butterknife.internal.Utils;

public class EligibilityCalculatorResultActivity_ViewBinding implements Unbinder {
  // The bound screen, kept for unbind.
  private EligibilityCalculatorResultActivity target;

  public EligibilityCalculatorResultActivity_ViewBinding(EligibilityCalculatorResultActivity target, View source) {
    this.target = target;
    // findRequiredView throws, naming the quoted field, if the id is absent; castView throws if
    // the view is not of the given class.
    target.noDataLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.eligibilityListRecycler = Utils.castView(Utils.findRequiredView(source, R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'"), R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EligibilityCalculatorResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.noDataLayout = null;
    target.eligibilityListRecycler = null;
  }
}
