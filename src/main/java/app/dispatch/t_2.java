package app.dispatch;

/**
 * R8-made holder of the listener that the posted runnable androidx.activity.c_2 (case 3)
 * notifies.
 */
public final class t_2 {
    public v_2.Listener w;
}
