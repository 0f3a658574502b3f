package app.listeners;

/**
 * An activity whose payment, coupon and download buttons are handled by the shared click
 * listeners of this package; each listener casts it back to the activity its kind expects.
 */
public interface ActionHost {
}
