package app.ui;

/**
 * Stateless; every caller shares INSTANCE.
 */
public final class ResultConsumer implements aj.m_2 {

    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override
    public final void a(final Object obj) {
        // Any argument that is not an ri.q makes this cast throw ClassCastException.
        final ri.q request = (ri.q) obj;
        int defaultTag = VideoDownloadsFragment.DEFAULT_INDEX;
    }
}
