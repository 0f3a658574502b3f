package app.constraint;

/**
 * A layout that tells its helpers when it lays out its children.
 */
public final class LayoutHost {

    private LayoutHost() {
    }

    /** A helper told before and after its layout lays out the children. */
    public interface LayoutCallback {
        void onPreLayout();

        void onPostLayout();
    }
}
