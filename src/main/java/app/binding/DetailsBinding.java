package app.binding;

/**
 * Binding of the details block included in the player layout (PlayerLayoutBinding.details).
 */
public final class DetailsBinding {
}
