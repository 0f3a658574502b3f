package app.binding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The social links block of the home screen: its heading layout and the list of links.
 */
public final class SocialsBinding implements EmbeddedLayoutBinding {
    public final LinearLayout root;
    public final LinearLayout socialLayout;
    public final RecyclerView socialsRecycler;

    public SocialsBinding(LinearLayout root, LinearLayout socialLayout, RecyclerView socialsRecycler) {
        this.root = root;
        this.socialLayout = socialLayout;
        this.socialsRecycler = socialsRecycler;
    }
}
