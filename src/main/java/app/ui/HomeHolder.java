/*
 * Holds one HomeFragment2 reference, fixed when the holder is built.
 */
package app.ui;

public final class HomeHolder {

    public final HomeFragment2 fragment;

    public HomeHolder(HomeFragment2 fragment) {
        this.fragment = fragment;
    }
}
