package app.binding;

/**
 * Binding of the layout included in the login form (LoginFormBinding.facebookHolder).
 */
public final class IncludedLayoutBinding {
}
