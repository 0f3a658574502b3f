/*
 * A no-argument Kotlin function that builds a new BlogDiffCallback on each invoke; BlogAdapter2
 * wraps the shared INSTANCE in a lazy.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiffCallbackFactory extends Lambda implements Function0 {
    public static final DiffCallbackFactory INSTANCE = new DiffCallbackFactory();

    public DiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BlogDiffCallback();
    }
}
