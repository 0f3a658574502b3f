/*
 * Holds a container and a text label for one of two layouts, recording in classId which
 * constructor built it.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EmptyStateBinding {
  // Identifies which of the merged layouts this binding was built for
  public final int classId;

  public final LinearLayout container;

  public final TextView label;

  public EmptyStateBinding(LinearLayout container, TextView label) {
    this.classId = 0;
    this.container = container;
    this.label = label;
  }

  /**
   * centerImage is accepted but not stored; page fills label.
   */
  public EmptyStateBinding(LinearLayout container, FrameLayout centerImage, TextView page) {
    this.classId = 1;
    this.container = container;
    this.label = page;
  }
}
