package app.dispatch;

/**
 * R8-made holder of the listener that the posted runnables androidx.activity.c_2 (case 4) and g_2
 * (case 3) notify.
 */
public final class v_2 {
    public Listener w;

    public interface Listener {
        void a();
    }
}
