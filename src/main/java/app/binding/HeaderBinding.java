package app.binding;

/**
 * Binding of the header block included in the player layout (PlayerLayoutBinding.header).
 */
public final class HeaderBinding {
}
