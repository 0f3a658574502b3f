package app.adapter;

/**
 * Each invoke() call creates a new BlogDiffCallback.
 */
public final class DiffCallbackFactory extends pk.i_2 implements ok.a_2 {
    public static final DiffCallbackFactory INSTANCE = new DiffCallbackFactory();

    public DiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BlogDiffCallback();
    }
}
