package app.callbacks;

/**
 * The screen that hosts a ZoomRecordAdapter; the adapter keeps it as its host.
 */
public interface ZoomHostActivity {
}
