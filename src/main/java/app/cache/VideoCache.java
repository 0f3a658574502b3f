package app.cache;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The on-disk cache of the short videos, so a short seen once plays again without downloading.
 * One instance per process (the application keeps it); the oldest videos go beyond 100 MB.
 */
public final class VideoCache {
    public static final long MAX_BYTES = 100L * 1024 * 1024;

    public final SimpleCache cache;

    public VideoCache(Context context) {
        cache = new SimpleCache(new File(context.getCacheDir(), "shorts"), new LeastRecentlyUsedCacheEvictor(MAX_BYTES),
                new StandaloneDatabaseProvider(context));
    }

    /** Reads through the cache, downloading what it lacks. */
    public DataSource.Factory dataSourceFactory(Context context) {
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }
}
