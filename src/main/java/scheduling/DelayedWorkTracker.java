/*
 * Stores the greedy scheduler and runnable scheduler it is built with, plus an initially empty
 * HashMap for runnables; the constructor does nothing more.
 */
package scheduling;

import androidx.work.Logger;

import java.util.HashMap;

import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

public final class DelayedWorkTracker {
    /**
     * Logging tag built with the WorkManager prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final GreedyScheduler greedyScheduler;
    public final RunnableScheduler runnableScheduler;
    public final HashMap runnables;

    public DelayedWorkTracker(GreedyScheduler greedyScheduler,
                              RunnableScheduler runnableScheduler) {
        this.greedyScheduler = greedyScheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<>();
    }
}
