/*
 * Stand-in for the Fetch download library's configuration (com.tonyodev.fetch2.FetchConfiguration),
 * which is not served here: names the application whose main thread receives Fetch's callbacks.
 */
package com.tonyodev.fetch2;

import android.content.Context;

public final class FetchConfiguration {
    final Context appContext;

    private FetchConfiguration(Context appContext) {
        this.appContext = appContext;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context);
        }
    }
}
