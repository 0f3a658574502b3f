/*
 * Returns a new MatchedQuestionDiffCallback each time it is invoked; InstantDoubtsAdapter passes
 * it to a Kotlin lazy, which keeps the first result.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstantDoubtsAdapter$helperLazy$1 extends Lambda implements Function0 {
    public static final InstantDoubtsAdapter$helperLazy$1 INSTANCE = new InstantDoubtsAdapter$helperLazy$1();

    public InstantDoubtsAdapter$helperLazy$1() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MatchedQuestionDiffCallback();
    }
}
