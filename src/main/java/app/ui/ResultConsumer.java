package app.ui;

import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

/**
 * Stateless; every caller shares INSTANCE.
 */
public final class ResultConsumer implements Func {

    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override
    public final void call(final Object obj) {
        // Any argument that is not a Request makes this cast throw ClassCastException.
        final Request request = (Request) obj;
        int defaultTag = VideoDownloadsFragment.DEFAULT_INDEX;
    }
}
