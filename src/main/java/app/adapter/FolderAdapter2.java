/*
 * Shows a mixed list of folders and courses held in items. getItemViewType returns 0 for a row
 * whose type is "folder" in any letter case, and FOLDER (1) for every other row.
 * onCreateViewHolder picks the folder or course layout from that type, and onBindViewHolder fills
 * rows by holder class. A course row always shows its price, plus a struck-through MRP and
 * discount when the MRP is above a positive price; it shows either enroll and share or purchase,
 * depending on isPaid. Every click goes to a listener class built with this adapter, the course
 * and an action number.
 */
package app.adapter;

import android.widget.TextView;
import android.widget.ImageView;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NewSignUpBinding;
import app.binding.NotificationItemBinding;
import app.config.AppConfig;
import app.callbacks.BharatXCallbacks;
import util.AppUtils;
import app.listeners.ClickDispatcher2;
import app.listeners.CommentImageClickListener;
import app.listeners.SwitchClickListener;

import com.tornevo.core.model.CourseModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FolderListener listener;
    public final BharatXCallbacks linkListener;
    /**
     * Always 1. getItemViewType returns it for every non-folder row, and onCreateViewHolder gives
     * any type other than 0 the course layout.
     */
    public final int FOLDER;
    /**
     * Raw list of CourseModel that callers fill or replace. Each element is cast to CourseModel,
     * so any other type throws ClassCastException when the row is typed or bound.
     */
    public ArrayList items;

    public interface FolderListener {
        void onCourseShared(CourseModel courseModel);

        void onCourseOpened(CourseModel courseModel);

        void onCoursePurchased(CourseModel courseModel);

        // A folder row, or a course not bought yet, opens; a bought course opens as purchased.
        default void onFolderClick(CourseModel courseModel) {
            onCourseOpened(courseModel);
        }

        default void onCourseClick(CourseModel courseModel) {
            onCoursePurchased(courseModel);
        }
    }

    /**
     * Both callbacks are required and throw at once on null.
     */
    public FolderAdapter2(FolderListener listener, BharatXCallbacks dynamicLinkListener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(dynamicLinkListener, "dynamicLinkListener");
        this.listener = listener;
        this.linkListener = dynamicLinkListener;
        this.FOLDER = 1;
        this.items = new ArrayList();
    }

    @Override
    public int getItemViewType(int position) {
        // A null type throws in the check below. Locale.ROOT lowercases the same way on every
        // device locale; for example "Folder" and "FOLDER" both become "folder" and return 0,
        // while "course" returns FOLDER.
        CourseModel item = (CourseModel) items.get(position);
        String string = item.getType();
        Intrinsics.checkNotNullExpressionValue(string, "content.type");
        String folderName = string.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(folderName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        if (Intrinsics.areEqual(folderName, "folder")) {
            return 0;
        }
        return FOLDER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class made in onCreateViewHolder, which depends on
        // getItemViewType having typed the row the same way.
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            CourseModel item = (CourseModel) items.get(position);
            // Folder rows get a thumbnail and name, and only viewLabel is clickable, with action
            // 1.
            AppUtils.loadImageOrLogo(folderViewHolder.binding.getRoot().getContext(), (ImageView) folderViewHolder.binding.icon, item.getCourseThumbnail());
            ((TextView) folderViewHolder.binding.title).setText(item.getCourseName());
            ((TextView) folderViewHolder.binding.viewLabel).setOnClickListener(new CourseClickListener(this, item, 1));
        } else if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            CourseModel item = (CourseModel) items.get(position);
            courseViewHolder.binding.courseName.setText(item.getCourseName());
            AppUtils.loadImageOrLogo(courseViewHolder.binding.cardView.getContext(), courseViewHolder.binding.thumbnail, item.getCourseThumbnail());
            // Once both are non-blank they must parse as integers, since parseInt throws
            // NumberFormatException on text like "499.00". The MRP line and discount appear only
            // when MRP > price, MRP > 0 and price > 0; for example, MRP "999" with price "499"
            // shows both, while "499" with "499", or a price of "0", hides them.
            if (AppUtils.isBlank(item.getMrp()) || AppUtils.isBlank(item.getPrice())) {
                courseViewHolder.binding.mrpText.setVisibility(View.GONE);
                courseViewHolder.binding.discountText.setVisibility(View.GONE);
            } else {
                Intrinsics.checkNotNullExpressionValue(item.getMrp(), "course.mrp");
                if (Integer.parseInt(item.getMrp()) > Integer.parseInt(item.getPrice())) {
                    Intrinsics.checkNotNullExpressionValue(item.getMrp(), "course.mrp");
                    if (Integer.parseInt(item.getMrp()) > 0) {
                        Intrinsics.checkNotNullExpressionValue(item.getPrice(), "course.price");
                        if (Integer.parseInt(item.getPrice()) > 0) {
                            courseViewHolder.binding.mrpText.setVisibility(View.VISIBLE);
                            courseViewHolder.binding.discountText.setVisibility(View.VISIBLE);
                            courseViewHolder.binding.mrpText.setText(AppUtils.formatRupeeText(item.getMrp()));
                            // OR-ing keeps the flags already on the paint and adds strike-through.
                            courseViewHolder.binding.mrpText.setPaintFlags(courseViewHolder.binding.mrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            courseViewHolder.binding.discountText.setText(AppUtils.discountPercentage(item.getMrp(), item.getPrice()));
                        } else {
                            courseViewHolder.binding.mrpText.setVisibility(View.GONE);
                            courseViewHolder.binding.discountText.setVisibility(View.GONE);
                        }
                    } else {
                        courseViewHolder.binding.mrpText.setVisibility(View.GONE);
                        courseViewHolder.binding.discountText.setVisibility(View.GONE);
                    }
                } else {
                    courseViewHolder.binding.mrpText.setVisibility(View.GONE);
                    courseViewHolder.binding.discountText.setVisibility(View.GONE);
                }
            }
            // The price is written in every case, even when the MRP line is hidden.
            courseViewHolder.binding.priceText.setText(AppUtils.formatRupeeText(item.getPrice()));
            // An isPaid of "0" shows paidBadge, enroll and share and hides purchase; any other
            // value, null included, does the reverse.
            boolean areEqual = Intrinsics.areEqual(item.getIsPaid(), "0");
            if (areEqual) {
                courseViewHolder.binding.paidBadge.setVisibility(View.VISIBLE);
                courseViewHolder.binding.enrollButton.setVisibility(View.VISIBLE);
                courseViewHolder.binding.shareButton.setVisibility(View.VISIBLE);
                courseViewHolder.binding.purchaseButton.setVisibility(View.GONE);
            } else {
                courseViewHolder.binding.paidBadge.setVisibility(View.GONE);
                courseViewHolder.binding.enrollButton.setVisibility(View.GONE);
                courseViewHolder.binding.shareButton.setVisibility(View.GONE);
                courseViewHolder.binding.purchaseButton.setVisibility(View.VISIBLE);
            }
            // Runs after the branch above, so paidBadge ends up hidden on every course row
            // whatever isPaid is.
            courseViewHolder.binding.paidBadge.setVisibility(View.GONE);
            courseViewHolder.binding.purchaseButton.setOnClickListener(new CourseClickListener(this, item, 0));
            courseViewHolder.binding.enrollButton.setOnClickListener(new ClickDispatcher2(this, item, 8));
            courseViewHolder.binding.shareButton.setOnClickListener(new CommentImageClickListener(this, item, 18));
            // The options area shows only when AppConfig.isFeatureEnabled() is true, but its click
            // listener is set either way.
            if (AppConfig.isFeatureEnabled()) {
                courseViewHolder.binding.optionsLayout.setVisibility(View.VISIBLE);
            } else {
                courseViewHolder.binding.optionsLayout.setVisibility(View.GONE);
            }
            courseViewHolder.binding.optionsLayout.setOnClickListener(new SwitchClickListener(this, item, 14));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder x;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 must match getItemViewType's folder value; any other type builds a
        // CourseViewHolder.
        if (viewType == 0) {
            x = new FolderViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.folder_level_folder_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)"));
        } else {
            x = new CourseViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.folder_course_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)"));
        }
        return x;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Folder rows are bound through NotificationItemBinding, whose icon, title and viewLabel
     * fields onBindViewHolder casts to ImageView and TextView.
     */
    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final NotificationItemBinding binding;

        public FolderViewHolder(View itemView) {
            super(itemView);
            NotificationItemBinding bind = NotificationItemBinding.bind(itemView);
            this.binding = bind;
        }
    }

    /**
     * Course rows from folder_course_item_layout are bound through NewSignUpBinding.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final NewSignUpBinding binding;

        public CourseViewHolder(View itemView) {
            super(itemView);
            NewSignUpBinding bind = NewSignUpBinding.bind(itemView);
            this.binding = bind;
        }
    }
}
