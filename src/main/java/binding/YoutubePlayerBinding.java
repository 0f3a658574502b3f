/*
 * Inflates the YouTube player screen and holds its root and player view, so a screen can reach the
 * player without looking it up itself.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Views of the YouTube player screen: the player view.
 */
public final class YoutubePlayerBinding {
    public final View root;
    public final YouTubePlayerView youtubePlayerView;

    public YoutubePlayerBinding(View root, YouTubePlayerView youtubePlayerView) {
        this.root = root;
        this.youtubePlayerView = youtubePlayerView;
    }

    public View getRoot() {
        return root;
    }

    public static YoutubePlayerBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached here. The caller attaches the
        // root, for example through setContentView.
        View rootView = inflater.inflate(R.layout.activity_youtube_player, null, false);
        YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.youtube_player_view);
        // A layout without the player view fails right here, with the resource name in the
        // message, instead of failing later on a null player.
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.youtube_player_view)));
        }
        return new YoutubePlayerBinding(rootView, playerView);
    }
}
