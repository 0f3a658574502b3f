package app.binding;

/**
 * Binding of the action block included in the YouTube player layout (YouTubePlayerBinding.actionBlock).
 */
public final class ActionBinding {
}
