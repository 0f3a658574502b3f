package app.binding;

/**
 * Binding of the footer block included in the player layout (PlayerLayoutBinding.footer).
 */
public final class FooterBinding {
}
