/*
 * Carries the views of several layouts in one class, with kind telling which constructor filled
 * the shared fields. Each specific constructor fixes its kind and may also fill non-final fields
 * named after what that layout's reader expects; for other kinds those stay null. bindCard,
 * bindLayout and inflate look up a layout's views by id in a fixed order, build kind 7, 8 or 1
 * respectively, and throw with the first missing id. The getters hand back the stored root or
 * card, cast according to kind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.examo.android.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.chip.Chip;
import com.jaredrummler.materialspinner.MaterialSpinner;

import pl.droidsonroids.gif.GifImageView;

import toolbar.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveChatBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int kind;
    /**
     * Shared fields are typed to accept every kind's argument. userImage is Object because inflate
     * and the kind 0 and kind 2 constructors store a ToolbarBinding there.
     */
    public final ViewGroup container;
    public final View innerContainer;
    public final TextView comment;
    public final View card;
    public final TextView name;
    public final View time;
    public final Object userImage;
    // The course row (kind 5) under the names its adapter reads.
    public ImageView thumbnail;
    public TextView title;
    public Button viewButton;
    public Chip category;
    public TextView price;
    // The upcoming class row (kind 8).
    public TextView titleView;
    public LinearLayout rowLayout;
    public ImageView thumbnailView;
    public TextView dateView;
    public TextView detailView;
    // The test series screen (kind 4).
    public SwipeRefreshLayout testSeriesSwipeRefresh;
    public RecyclerView testSeriesList;
    public LinearLayout noTestSeriesLayout;
    public LinearLayout noNetworkLayout;
    // The player screen (kind 1).
    public PlayerView playerView;
    public MaterialSpinner spinner;

    /**
     * This general constructor takes kind from the caller without checking it. Only kind 1
     * triggers the extra casts, which require innerContainer to be a PlayerView and card to be a
     * MaterialSpinner; otherwise a ClassCastException is thrown.
     */
    public LiveChatBinding(ViewGroup container, ViewGroup innerContainer, TextView comment, View card, TextView name, View time, Object userImage, int kind) {
        this.kind = kind;
        this.container = container;
        this.innerContainer = innerContainer;
        this.comment = comment;
        this.card = card;
        this.name = name;
        this.time = time;
        this.userImage = userImage;
        if (kind == 1) {
            // inflate passes the player as innerContainer and the quality spinner as card.
            this.playerView = (PlayerView) innerContainer;
            this.spinner = (MaterialSpinner) card;
        }
    }

    /**
     * Kind 5 is the course row. The CardView passed as time is stored in card and userImage, and
     * the CardView passed as container is stored in container. The remaining views shift into
     * shared fields by position: the thumbnail into innerContainer, the title into comment, the
     * button into time and the price into name.
     */
    public LiveChatBinding(CardView container, Chip card, CardView time, ImageView comment, TextView name, Button userImage, TextView innerContainer) {
        kind = 5;
        this.container = container;
        this.card = time; // the root card, read as CardView; the chip is kept in category
        this.userImage = time;
        this.innerContainer = comment;
        this.comment = name;
        this.time = userImage;
        this.name = innerContainer;
        this.thumbnail = comment;
        this.title = name;
        this.viewButton = userImage;
        this.category = card;
        this.price = innerContainer;
    }

    /**
     * Kind 7 is the chat card built by bindCard, and every argument goes to the field of the same
     * name. container is therefore the inner RelativeLayout and card the outer one, which is why
     * getRoot answers card for this kind.
     */
    public LiveChatBinding(CardView card, TextView comment, RelativeLayout container, TextView name, CardView time, TextView userImage, ImageView innerContainer) {
        kind = 7;
        this.card = card;
        this.comment = comment;
        this.container = container;
        this.name = name;
        this.time = time;
        this.userImage = userImage;
        this.innerContainer = innerContainer;
    }

    /**
     * Kind 8 is the upcoming class row. Shared fields take the arguments by name, and the named
     * row fields pick the same objects up again: dateView is comment, titleView is time and
     * detailView is name.
     */
    public LiveChatBinding(LinearLayout container, ImageView innerContainer, LinearLayout card, TextView comment, TextView name, TextView time, LinearLayout userImage) {
        kind = 8;
        this.container = container;
        this.innerContainer = innerContainer;
        this.card = card;
        this.comment = comment;
        this.name = name;
        this.time = time;
        this.userImage = userImage;
        this.rowLayout = card;
        this.thumbnailView = innerContainer;
        this.dateView = comment;
        this.titleView = time;
        this.detailView = name;
    }

    /**
     * Kind 4 is the test series screen. Besides the shared fields, the innerContainer and time
     * layouts, the RecyclerView and the SwipeRefreshLayout are also exposed under their own names.
     */
    public LiveChatBinding(LinearLayout container, TextView comment, LinearLayout innerContainer, LinearLayout time, TextView name, RecyclerView card, SwipeRefreshLayout userImage) {
        kind = 4;
        this.container = container;
        this.comment = comment;
        this.innerContainer = innerContainer;
        this.time = time;
        this.name = name;
        this.card = card;
        this.userImage = userImage;
        this.noNetworkLayout = innerContainer;
        this.noTestSeriesLayout = time;
        this.testSeriesList = card;
        this.testSeriesSwipeRefresh = userImage;
    }

    /**
     * Kind 6 keeps a GifImageView in card and a Button in time, and sets no named fields.
     */
    public LiveChatBinding(LinearLayout container, GifImageView card, Button time, TextView comment, LinearLayout userImage, ImageView innerContainer, TextView name) {
        kind = 6;
        this.container = container;
        this.card = card;
        this.time = time;
        this.comment = comment;
        this.userImage = userImage;
        this.innerContainer = innerContainer;
        this.name = name;
    }

    /**
     * Kind 0 has a RelativeLayout container, a RecyclerView in card and a ToolbarBinding in
     * userImage.
     */
    public LiveChatBinding(RelativeLayout container, TextView comment, ImageView innerContainer, TextView name, RecyclerView card, Button time, ToolbarBinding userImage) {
        kind = 0;
        this.container = container;
        this.comment = comment;
        this.innerContainer = innerContainer;
        this.name = name;
        this.card = card;
        this.time = time;
        this.userImage = userImage;
    }

    /**
     * Kind 2 has a RelativeLayout container, a Button in time, a LinearLayout in card and a
     * ToolbarBinding in userImage.
     */
    public LiveChatBinding(RelativeLayout container, Button time, TextView comment, TextView name, LinearLayout innerContainer, ToolbarBinding userImage, LinearLayout card) {
        kind = 2;
        this.container = container;
        this.time = time;
        this.comment = comment;
        this.name = name;
        this.innerContainer = innerContainer;
        this.userImage = userImage;
        this.card = card;
    }

    /**
     * Every branch casts container to RelativeLayout, which holds for kinds 0, 1, 2 and 7. For
     * kind 7 the result is the inner chat layout, not the card that getRoot returns.
     */
    public RelativeLayout getRootView() {
        switch (kind) {
            case 0:
                return (RelativeLayout) container;
            case 1:
                return (RelativeLayout) container;
            default:
                return (RelativeLayout) container;
        }
    }

    /**
     * Every branch casts container to LinearLayout, which matches the containers of kinds 4, 6 and
     * 8.
     */
    public LinearLayout getContainer() {
        switch (kind) {
            case 4:
                return (LinearLayout) container;
            case 6:
                return (LinearLayout) container;
            default:
                return (LinearLayout) container;
        }
    }

    /**
     * Kinds 3 and 5 read the card from container; any other kind falls through to card. For kind 7
     * this returns the root card that bindCard found.
     */
    public CardView getCardView() {
        switch (kind) {
            case 3:
                return (CardView) container;
            case 5:
                return (CardView) container;
            default:
                // Layouts where the card is not the root keep it in a separate field.
                return (CardView) card;
        }
    }

    /**
     * Looks up five children of a CardView root and builds kind 7. The root is cast only after
     * comment, live_chat_layout and name have been found, so a missing one of those is reported
     * before a wrong root type could surface.
     */
    public static LiveChatBinding bindCard(View rootView) {
        int id;
        // id is reassigned before every lookup, so on the first null the block breaks with id
        // naming that view. For example, a card with no time view exits with id set to R.id.time.
        missingId: {
            id = R.id.comment;
            TextView comment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (comment != null) {
                id = R.id.live_chat_layout;
                RelativeLayout liveChatLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (liveChatLayout != null) {
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        CardView cardView = (CardView) rootView;
                        id = R.id.time;
                        TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (time != null) {
                            id = R.id.user_image;
                            ImageView userImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (userImage != null) {
                                // The root card is passed as both card and time. As a result, the
                                // time field holds the card and userImage holds the time TextView.
                                return new LiveChatBinding(cardView, comment, liveChatLayout, name, cardView, time, userImage);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds kind 8 from a LinearLayout root. The root is passed as both container and card, so it
     * also serves as rowLayout.
     */
    public static LiveChatBinding bindLayout(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                LinearLayout linearLayout = (LinearLayout) rootView;
                id = R.id.upcomingtext;
                TextView upcomingtext = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (upcomingtext != null) {
                    id = R.id.viewpdfbutton;
                    TextView viewpdfbutton = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (viewpdfbutton != null) {
                        id = R.id.youtubelive_title;
                        TextView youtubeliveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (youtubeliveTitle != null) {
                            id = R.id.youtubevideobutton;
                            LinearLayout youtubevideobutton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (youtubevideobutton != null) {
                                // Following the kind 8 constructor's parameter order,
                                // viewpdfbutton lands in name and detailView, youtubelive_title in
                                // time and titleView, and youtubevideobutton in userImage.
                                return new LiveChatBinding(linearLayout, icon, linearLayout, upcomingtext, viewpdfbutton, youtubeliveTitle, youtubevideobutton);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates activity_exo with no parent and without attaching it, then requires six children.
     * The toolbar child is wrapped by ToolbarBinding.bind before being stored, and the inflated
     * root must be a RelativeLayout.
     */
    public static LiveChatBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_exo, null, false);
        int id;
        missingId: {
            id = R.id.player_view;
            PlayerView player_view = (PlayerView) ViewBindings.findChildViewById(root, id);
            if (player_view != null) {
                id = R.id.resolution_textView;
                TextView resolution_textView = (TextView) ViewBindings.findChildViewById(root, id);
                if (resolution_textView != null) {
                    id = R.id.spinner;
                    MaterialSpinner spinner = (MaterialSpinner) ViewBindings.findChildViewById(root, id);
                    if (spinner != null) {
                        id = R.id.time_left;
                        TextView time_left = (TextView) ViewBindings.findChildViewById(root, id);
                        if (time_left != null) {
                            id = R.id.time_left_layout;
                            LinearLayout time_left_layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (time_left_layout != null) {
                                id = R.id.toolbar;
                                View toolbar = ViewBindings.findChildViewById(root, id);
                                if (toolbar != null) {
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                    // Passing kind 1 makes the general constructor set playerView
                                    // and spinner. The player goes in innerContainer, the
                                    // resolution TextView in comment, the spinner in card,
                                    // time_left in name and time_left_layout in time.
                                    return new LiveChatBinding((RelativeLayout) root, player_view, resolution_textView, spinner, time_left, time_left_layout, toolbarBinding, 1);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break. getResourceName gives the full name of the missing id
        // for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root of the layout: the card for kind 7, whose container is a child, and the container
     * for the others.
     */
    public View getRoot() {
        return kind == 7 ? card : container;
    }

    // The card root of the course row (kind 5).
    public CardView getCard() {
        // Delegates to getCardView, so for kind 5 this is container.
        return getCardView();
    }
}
