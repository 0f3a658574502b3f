/*
 * Stand-in for the Facebook SDK's login button (com.facebook.login.widget.LoginButton), which is not
 * served here: a plain Button. There is no Facebook sign-in service here, so it signs nobody in;
 * a click does only what the app's own click listener does.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
