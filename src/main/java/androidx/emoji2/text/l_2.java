package androidx.emoji2.text;

import app.listeners.PopUpCallback;

/**
 * R8 lambda group of tasks posted with a Handler; kind 3: the current affairs pop-ups are stored,
 * so one of them is shown.
 */
public final class l_2 implements Runnable {
    public final Object x;
    public final int w;

    public l_2(Object x, int w) {
        this.x = x;
        this.w = w;
    }

    @Override
    public final void run() {
        ((PopUpCallback) x).activity.showPopUp();
    }
}
