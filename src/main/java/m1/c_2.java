package m1;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.activity.Exo2Activity;

import java.util.List;

/**
 * Item choice of a player's spinner; kind 2 is the playback speed of Exo2Activity, whose entries
 * read like "1.25x Speed".
 */
public final class c_2 implements MaterialSpinner.OnItemSelectedListener {
    public final List<String> items;
    public final Object target;
    public final int kind;

    public c_2(List<String> items, Object target, int kind) {
        this.items = items;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        Exo2Activity activity = (Exo2Activity) target;
        ExoPlayer player = activity.player;
        // The player is released when the screen stops; a late choice changes nothing.
        if (player != null) {
            String speed = items.get(position);
            player.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(speed.substring(0, speed.indexOf('x')))));
        }
    }
}
