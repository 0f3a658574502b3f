/*
 * A Kotlin zero-argument function, used as a lazy initializer, that returns a new
 * FolderDifferConfig on each call; INSTANCE is its single shared object.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FolderDifferFactory extends Lambda implements Function0 {

    public static final FolderDifferFactory INSTANCE = new FolderDifferFactory();

    public FolderDifferFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FolderDifferConfig();
    }
}
