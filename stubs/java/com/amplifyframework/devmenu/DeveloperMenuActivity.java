/*
 * Stand-in for Amplify's developer menu screen (com.amplifyframework.devmenu.DeveloperMenuActivity),
 * which is not served here: an empty screen; the app closes it through DeveloperMenu.HideAction.
 */
package com.amplifyframework.devmenu;

import android.app.Activity;

public class DeveloperMenuActivity extends Activity {
}
