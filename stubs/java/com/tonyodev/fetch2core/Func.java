/*
 * Stand-in for the Fetch download library's callback type (com.tonyodev.fetch2core.Func), which is
 * not served here: a single-method callback that Fetch calls with a result on the main thread.
 */
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
