package app.binding;

/**
 * Binding of the controls block included in the player layout (PlayerLayoutBinding.controls).
 */
public final class ControlsBinding {
}
