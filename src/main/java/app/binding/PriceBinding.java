package app.binding;

/**
 * Binding of the price block included in the YouTube player layout (YouTubePlayerBinding.priceBlock).
 */
public final class PriceBinding {
}
