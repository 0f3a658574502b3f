/*
 * Stand-in for Amplify's developer menu (com.amplifyframework.devmenu.DeveloperMenu), which is not
 * served here. The app only implements its hide callback, which closes the menu screen.
 */
package com.amplifyframework.devmenu;

public final class DeveloperMenu {
    private DeveloperMenu() {
    }

    public interface HideAction {
        void hideDeveloperMenu();
    }
}
