package app.binding;

/**
 * Binding of the overlay block included in the player layout (PlayerLayoutBinding.overlayBinding).
 */
public final class OverlayBinding {
}
