package app.binding;

/**
 * A block included in the home screen layout and kept by SliderLayoutBinding (contentLayout);
 * SocialsBinding, the social links block, is one.
 */
public interface EmbeddedLayoutBinding {
}
