package app.binding;

import android.view.View;

/**
 * Data binding of the downloading classes list; DownloadingClassesBindingImpl maps its views.
 */
public abstract class DownloadingClassesBinding extends BaseBinding {
    protected DownloadingClassesBinding(View root) {
        super(root);
    }
}
