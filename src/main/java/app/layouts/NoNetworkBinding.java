package app.layouts;

import android.view.View;

/**
 * The no-network block of a screen; it holds no views the code reaches besides its root.
 */
public final class NoNetworkBinding {
    public final View root;

    private NoNetworkBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static NoNetworkBinding bind(View rootView) {
        return new NoNetworkBinding(rootView);
    }
}
