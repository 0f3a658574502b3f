/*
 * Backs a RecyclerView with one of two lists, chosen by the constructor: an inbox of saved push
 * notifications, or job notifications in which a null entry shows a loading row. In inbox mode
 * every row is an InboxViewHolder bound from NotificationData. Otherwise getItemViewType maps null
 * entries to type 1, which gets a loading holder, and every other entry to type 0, which is bound
 * from a JobNotification. Those rows get click listeners that receive this adapter, so they can
 * read its activity and type.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NotesListContentBinding;
import app.listeners.ActionClickListener;
import app.listeners.ClickDispatcher2;
import app.common.ViewHelper;
import androidx.viewbinding.ViewBindings;
import com.tornevo.core.model.JobNotification;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import models.NotificationData;
import util.AppUtils;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list holding NotificationData in inbox mode, or JobNotification and null entries
     * otherwise; binding casts without checks, so the element type must match the mode.
     */
    public final ArrayList items;
    public final int viewType;
    public final Activity activity;
    // The row listeners read the host and the job notification type under these names.
    public final Activity context;
    /**
     * Holds the same int as viewType; both are 0 when the inbox constructor is used.
     */
    public final int type;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // The inbox check comes before the type test, so inbox rows always use the inbox layout
        // whatever type getItemViewType reports.
        if (inbox) {
            return new InboxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_inbox_item, parent, false));
        }
        // Type 0 comes from a non-null item; anything else, in practice type 1 for a null item,
        // gets the loading layout.
        if (type == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_list_content, parent, false);
            return new NotificationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A loading holder matches neither branch and is left as inflated.
        if (holder instanceof InboxViewHolder) {
            ((InboxViewHolder) holder).bind((NotificationData) this.items.get(position));
            return;
        }
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            JobNotification listItem = (JobNotification) this.items.get(position);
            viewHolder.binding.name.setText(listItem.getTitle());
            // New listeners are created on every bind, so a recycled holder always acts on the
            // item now at its position rather than the one it showed before.
            viewHolder.binding.infoButton.setOnClickListener(new ActionClickListener(this, listItem, viewHolder, 10));
            viewHolder.binding.shareLayout.setOnClickListener(new ClickDispatcher2(this, listItem, 15));
        }
    }

    // a null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position) == null)
            return 1;
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // The notification inbox: the push notifications kept on the device, newest first as given.
    public boolean inbox;

    /**
     * Delegates with view type 0, then sets the inbox flag and copies every given notification
     * into items in the order given; a null list makes addAll throw.
     */
    public NotificationAdapter(Activity activity, List notifications) {
        this(0, activity);
        this.inbox = true;
        this.items.addAll(notifications);
    }

    /**
     * Starts with an empty items list; the int is stored as both viewType and type, and the
     * activity as both activity and context.
     */
    public NotificationAdapter(int viewType, Activity activity) {
        this.items = new ArrayList();
        this.viewType = viewType;
        this.activity = activity;
        this.context = activity;
        this.type = viewType;
    }

    /** A kept push notification: its title (or the title it was shown under), text and image. */
    public static final class InboxViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView message;

        public InboxViewHolder(@NonNull View view) {
            super(view);
            this.image = view.findViewById(R.id.notification_image);
            this.title = view.findViewById(R.id.notification_title);
            this.message = view.findViewById(R.id.notification_message);
        }

        public void bind(NotificationData notification) {
            // Falls back to the plain title when notificationTitle is blank.
            title.setText(AppUtils.isBlank(notification.notificationTitle) ? notification.title : notification.notificationTitle);
            message.setText(notification.textMsg);
            // Visibility is set in both branches because holders are recycled: a holder that hid
            // its image for one item must show it again for the next.
            if (AppUtils.isBlank(notification.image)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                Glide.with(image).load(notification.image).into(image);
            }
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@org.jetbrains.annotations.NotNull View view) {
            super(view);
            // ViewHelper.prepare runs once on the loading view, when the holder is created, not on
            // each bind.
            ViewHelper.prepare(view);
        }
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final NotesListContentBinding binding;

        public NotificationViewHolder(@org.jetbrains.annotations.NotNull View view) {
            super(view);
            // id of the view that was looked up last, reported if it is missing
            int id = R.id.icon;
            // Each required child is looked up in turn, and id is updated before each lookup, so
            // the exception names the first view that was missing.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon) != null) {
                id = R.id.info_button;
                LinearLayout infoButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.info_button);
                if (infoButton != null) {
                    // The root view must itself be a LinearLayout, otherwise this cast throws; it
                    // is passed twice into the binding constructor.
                    LinearLayout rootLayout = (LinearLayout) view;
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        id = R.id.share;
                        ImageButton share = (ImageButton) ViewBindings.findChildViewById(view, R.id.share);
                        if (share != null) {
                            id = R.id.share_layout;
                            LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_layout);
                            if (shareLayout != null) {
                                id = R.id.share_tv;
                                TextView shareText = (TextView) ViewBindings.findChildViewById(view, R.id.share_tv);
                                if (shareText != null) {
                                    id = R.id.study_item_view_Btn;
                                    TextView viewButton = (TextView) ViewBindings.findChildViewById(view, R.id.study_item_view_Btn);
                                    if (viewButton != null) {
                                        this.binding = new NotesListContentBinding(rootLayout, infoButton, rootLayout, name,
                                                share, shareLayout, shareText, viewButton);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the last id tried
            // into a readable resource name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }
}
