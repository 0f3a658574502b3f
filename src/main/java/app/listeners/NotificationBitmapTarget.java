/*
 * A Glide target that finishes a purchase notification once its image load ends: on success the
 * bitmap becomes the large icon before posting, and on failure the notification is posted without
 * it. The builder, manager and model come from the constructor, and the model's id, parsed as an
 * int, is the notification id, so it must be numeric.
 */
package app.listeners;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.tornevo.core.model.PurchaseNotificationModel;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NotificationBitmapTarget extends CustomTarget<Bitmap> {
    private final NotificationCompat.Builder builder;
    private final PurchaseNotificationModel model;
    private final NotificationManager notificationManager;

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // The same id is used as on success, so one notification is posted either way.
        notificationManager.notify(Integer.parseInt(model.getId()), builder.build());
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        builder.setLargeIcon(resource);
        notificationManager.notify(Integer.parseInt(model.getId()), builder.build());
    }

    public NotificationBitmapTarget(NotificationCompat.Builder builder, NotificationManager notificationManager, PurchaseNotificationModel model) {
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.model = model;
    }
}
