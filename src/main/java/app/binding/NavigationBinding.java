/*
 * Inflates the navigation layout and binds its fragment container and toolbar, throwing if either
 * one is absent. inflate looks up each child in turn, wraps the toolbar view with
 * ToolbarBinding.bind, and builds the holder with variant 3. getRoot then hands back the root
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.examo.android.R;

import toolbar.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

public final class NavigationBinding {
  public final LinearLayout root;

  public final FrameLayout fragmentContainer;

  public final ToolbarBinding toolbarBinding;

  public final int variant;

  public static NavigationBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent returns the layout's own root view, unattached to any view
    // group until the caller adds it.
    View root = inflater.inflate(R.layout.activity_navigation_live_class, null, false);
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first
    // missing view. That id is then turned into its full resource name for the exception message,
    // and any later lookups are skipped.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new NavigationBinding((LinearLayout) root, fragmentContainer, toolbarBinding
          , 3
          );
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final LinearLayout getRoot() {
    // Every case returns the same field, so the value of variant never changes the result.
    switch (variant) {
      case 0:
        return root;
      case 1:
        return root;
      case 2:
        return root;
      case 3:
        return root;
      default:
        return root;
    }
  }

  public NavigationBinding(LinearLayout root, FrameLayout fragmentContainer,
      ToolbarBinding toolbarBinding, int variant) {
    this.variant = variant;
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.toolbarBinding = toolbarBinding;
  }
}
