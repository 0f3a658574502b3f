/*
 * Holds the views of a list screen: a container, a RecyclerView, a title, a no-data block and a
 * toolbar. Two constructors fill it, and they differ only in the order of the title and no-data
 * arguments.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import toolbar.ToolbarBinding;

public final class ListBinding {
  // 0 or 1, depending on which constructor was used.
  public final int mode;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final NoDataBinding noDataBinding;

  public final ToolbarBinding toolbarBinding;

  public ListBinding(LinearLayout container, RecyclerView recyclerView, TextView titleText,
      NoDataBinding noDataBinding, ToolbarBinding toolbarBinding) {
    mode = 0;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.noDataBinding = noDataBinding;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Java can tell this overload from the first only because the TextView and NoDataBinding
   * arguments are swapped. The fields end up the same either way, and only mode, set to 1 here,
   * shows which constructor was called.
   */
  public ListBinding(LinearLayout container, RecyclerView recyclerView,
      NoDataBinding noDataBinding, TextView titleText, ToolbarBinding toolbarBinding) {
    mode = 1;
    this.container = container;
    this.recyclerView = recyclerView;
    this.noDataBinding = noDataBinding;
    this.titleText = titleText;
    this.toolbarBinding = toolbarBinding;
  }
}
