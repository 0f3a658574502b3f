/*
 * Shows chat rooms in a RecyclerView whose rows come from an AsyncListDiffer, so the row count and
 * every bind read the same current list. Each row is a card inflated from one layout. Its view
 * holder resolves the four child views once into a PopUpBinding. Binding then fills in the room
 * name, either the room image or the default icon, and a formatted time. A click on the card goes
 * to a listener object built on each bind around the adapter and that row's model.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PopUpBinding;
import util.AppUtils;

import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ChatRoomAdapter extends RecyclerView.Adapter {
    /**
     * Built lazily, but the constructor reads it at once, so there is one instance per adapter and
     * it serves as the differ's item callback.
     */
    public final Lazy differLazy;
    public final ChatRoomListener listener;
    /**
     * Holds the list on screen. getItemCount and onBindViewHolder both read its current list,
     * which the differ replaces after diffing it against the old one.
     */
    public final AsyncListDiffer<FolderCourseChatRoomModel> differ;

    public ChatRoomAdapter(ChatRoomListener listener) {
        this.listener = listener;

        this.differLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return new ChapterListBinding();
            }
        });

        // Passing this adapter lets the differ send its computed insert, remove, move and change
        // events straight to it.
        this.differ = new AsyncListDiffer<>(this, (ChapterListBinding)differLazy.getValue());
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatRoomViewHolder chatHolder = (ChatRoomViewHolder) holder;
        // The position indexes the differ's current list, not a separate copy, so it always agrees
        // with getItemCount.
        FolderCourseChatRoomModel model = differ.getCurrentList().get(position);
        PopUpBinding binding = chatHolder.binding;

        ((TextView)binding.titleView).setText(model.getRoom_name().toString());

        // Rooms without an image show the default icon instead.
        if (!AppUtils.isBlank(model.getRoom_image())) {
            ((LinearLayout)binding.contentLayout).setVisibility(View.GONE);
            ((CircleImageView)binding.closeView).setVisibility(View.VISIBLE);
            // Glide ties the load to the card view's lifecycle and draws into the same circle view
            // that was just made visible.
            Glide.with(binding.getCardView()).load(model.getRoom_image().toString())
                    .into((CircleImageView)binding.closeView);
        } else {
            ((LinearLayout)binding.contentLayout).setVisibility(View.VISIBLE);
            ((CircleImageView)binding.closeView).setVisibility(View.GONE);
        }

        // A created_at that contains the lowercase word timestamp (the match is case sensitive) is
        // shown as the current time. Any other value must parse as a long in the unit the other
        // branch passes, or parseLong throws NumberFormatException.
        if (!StringsKt.contains(model.getCreated_at().toString(), "timestamp", false)) {
            ((TextView)binding.listView).setText(AppUtils.formatChatTime(Long.parseLong(model.getCreated_at().toString())));
        } else {
            ((TextView)binding.listView).setText(AppUtils.formatChatTime(System.currentTimeMillis()));
        }

        // A new listener is made on each bind so it holds the model of the row now shown, not one
        // left over from a recycled holder.
        binding.getCardView().setOnClickListener(new com.amplifyframework.devmenu.b_2(this, model, 10));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout parameters.
        View view = inflater.inflate(R.layout.folder_course_chat_room_item_layout, parent, false);
        return new ChatRoomViewHolder(view);
    }

    public interface ChatRoomListener {
        void onChatRoomClicked(FolderCourseChatRoomModel room);
    }

    /**
     * Resolves the row's children once at creation so binds do no lookups. The root view must be a
     * CardView, or the cast throws ClassCastException.
     */
    public final class ChatRoomViewHolder extends RecyclerView.ViewHolder {
        public final PopUpBinding binding;

        public ChatRoomViewHolder(View view) {
            super(view);
            // Look up every child view; a missing one is reported by its resource name.
            int missingId = R.id.default_icon;
            LinearLayout defaultIcon = (LinearLayout) ViewBindings.findChildViewById(view, R.id.default_icon);
            if (defaultIcon != null) {
                missingId = R.id.room_image;
                CircleImageView roomImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.room_image);
                if (roomImage != null) {
                    missingId = R.id.room_name;
                    TextView roomName = (TextView) ViewBindings.findChildViewById(view, R.id.room_name);
                    if (roomName != null) {
                        missingId = R.id.room_time;
                        TextView roomTime = (TextView) ViewBindings.findChildViewById(view, R.id.room_time);
                        if (roomTime != null) {
                            binding = new PopUpBinding((CardView) view, defaultIcon, roomImage, roomName, roomTime);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
