/*
 * Shows a folder's contents in a RecyclerView, where each CourseModel in items is either a
 * sub-folder or a course. getItemViewType reads the model's type to choose 0 for folders and
 * courseViewType for the rest. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills either the folder card (thumbnail, name, view label) or the course card
 * (price, struck MRP, discount, paid state, share). Click listeners are rebuilt on each bind with
 * this adapter and the bound course. The adapter never adds to items or sends change notifications
 * itself, so whoever fills it must notify.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.NotificationItemBinding;
import app.binding.PdfLayoutBinding;
import app.callbacks.BharatXCallbacks;
import app.config.AppConfig;
import app.listeners.CommentImageClickListener;
import app.listeners.ViewClickDispatcher;
import util.AppUtils;
import com.tornevo.core.model.CourseModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class FolderCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at 1 by the constructor; every non-folder entry gets this type, and onCreateViewHolder
     * treats any type other than 0 as a course.
     */
    public final int courseViewType;
    public final FolderCourseListener listener;
    /**
     * shareListener below holds the same object, as the constructor assigns one argument to both.
     */
    public final BharatXCallbacks dynamicLinkListener;
    public final BharatXCallbacks shareListener;
    /**
     * Raw list whose entries are cast to CourseModel when read, so anything else throws
     * ClassCastException. A null entry fails in getItemViewType.
     */
    public ArrayList items;

    /**
     * Implementers supply onCourseOpen, onFolderCourseSelected and onCourseBuy. The defaults
     * forward onCourseSelected and openCourse to onCourseOpen, and openCourseDetails to
     * onCourseBuy.
     */
    public interface FolderCourseListener {
        void onCourseOpen(CourseModel course);
        void onFolderCourseSelected(CourseModel course);
        void onCourseBuy(CourseModel course);

        // A bought course's view button opens it.
        default void onCourseSelected(CourseModel course) {
            onCourseOpen(course);
        }

        // A course not bought yet ("0") opens for buying; a bought one opens.
        default void openCourseDetails(CourseModel course) {
            onCourseBuy(course);
        }

        default void openCourse(CourseModel course) {
            onCourseOpen(course);
        }
    }

    public FolderCourseAdapter(FolderCourseListener listener, BharatXCallbacks dynamicLinkListener) {
        this.listener = listener;
        this.dynamicLinkListener = dynamicLinkListener;
        this.shareListener = dynamicLinkListener;
        this.courseViewType = 1;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemViewType(int position) {
        String type = ((CourseModel) items.get(position)).getType();
        // Locale.ROOT keeps case mapping independent of the device language: "Folder" or "FOLDER"
        // gives 0, and "course" gives 1. getType must not return null here, or toLowerCase throws.
        String lowerCase = type.toLowerCase(Locale.ROOT);
        if (lowerCase.equals("folder")) {
            return 0;
        }
        return this.courseViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            CourseModel course = (CourseModel) items.get(position);
            NotificationItemBinding binding = folderViewHolder.binding;
            AppUtils.loadImageOrLogo(binding.getRoot().getContext(), (ImageView) binding.icon, course.getCourseThumbnail());
            ((TextView) binding.title).setText(course.getCourseName());
            ((TextView) binding.viewLabel).setOnClickListener(new CommentImageClickListener(this, course, 28));
        } else if (holder instanceof FolderCourseViewHolder) {
            FolderCourseViewHolder courseViewHolder = (FolderCourseViewHolder) holder;
            CourseModel course = (CourseModel) items.get(position);
            PdfLayoutBinding binding = courseViewHolder.binding;
            ((TextView) binding.fabItem).setText(course.getCourseName());
            AppUtils.loadImageOrLogo(binding.container.getContext(), binding.iconImage, course.getCourseThumbnail());
            binding.valueText.setText(android.support.v4.media.c_2.j("₹ ").append(course.getPrice()).toString());
            // Only a blank or "0" MRP hides the struck price and the discount label; an MRP of
            // "-10" is shown here. Both states are set every bind because holders are recycled.
            if (AppUtils.isBlank(course.getMrp()) || Objects.equals(course.getMrp(), "0")) {
                binding.menuFab.setVisibility(8);
                binding.labelText.setVisibility(8);
            } else {
                binding.menuFab.setVisibility(0);
                binding.labelText.setVisibility(0);
                ((TextView) binding.menuFab).setText(android.support.v4.media.c_2.j("₹ ").append(course.getMrp()).toString());
                TextView textView = (TextView) binding.menuFab;
                // Adds Paint.STRIKE_THRU_TEXT_FLAG (16) and keeps the other flags. For example,
                // MRP "1200" with price "800" shows 1200 struck through next to the
                // discountPercentage text.
                textView.setPaintFlags(textView.getPaintFlags() | 16);
                binding.labelText.setText(AppUtils.discountPercentage(course.getMrp(), course.getPrice()));
            }
            // Hidden on every course card, whatever the course.
            binding.pdfContainer.setVisibility(8);
            // Any isPaid other than exactly "0", null included, hides bodyLayout and shows
            // progressBar; "0" does the reverse.
            if (!Objects.equals(course.getIsPaid(), "0")) {
                binding.bodyLayout.setVisibility(8);
                binding.progressBar.setVisibility(0);
            } else {
                binding.bodyLayout.setVisibility(0);
                binding.progressBar.setVisibility(8);
            }
            // Listeners are recreated per bind, so a recycled card acts on its current course.
            binding.progressBar.setOnClickListener(new FolderCourseViewClickListener(this, course, 0));
            binding.container.setOnClickListener(new com.amplifyframework.devmenu.b_2(course, this, 23));
            // The share listener is attached even when hidden, but a gone view gets no clicks.
            if (AppConfig.isShareEnabled()) {
                binding.cancelFab.setVisibility(0);
            } else {
                binding.cancelFab.setVisibility(8);
            }
            binding.cancelFab.setOnClickListener(new ViewClickDispatcher(this, course, 21));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the folder layout into FolderViewHolder; any other type, courseViewType
        // 1 included, inflates the course layout.
        return viewType == 0 ? new FolderViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.folder_level_folder_item_layout, viewGroup, false, "from(parent.context)\n   …em_layout, parent, false)")) : new FolderCourseViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.folder_level_course_item_layout, viewGroup, false, "from(parent.context)\n   …em_layout, parent, false)"));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final NotificationItemBinding binding;

        public FolderViewHolder(View view) {
            super(view);
            this.binding = NotificationItemBinding.bind(view);
        }
    }

    /**
     * Looks up the same IDs as the course list holder but without a free button, and fails on the
     * first one absent.
     */
    public final class FolderCourseViewHolder extends RecyclerView.ViewHolder {
        public final PdfLayoutBinding binding;

        public FolderCourseViewHolder(View view) {
            super(view);
            // missingId is set just before each lookup, so the exception names the first child not
            // found. The root must itself be a LinearLayout.
            int missingId = R.id.discount_percentage;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.discount_percentage);
            if (textView != null) {
                missingId = R.id.discount_price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.discount_price);
                if (textView2 != null) {
                    missingId = R.id.image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                    if (imageView != null) {
                        missingId = R.id.price;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                        if (textView3 != null) {
                            missingId = R.id.price_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.price_layout);
                            if (linearLayout != null) {
                                missingId = R.id.share;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.share);
                                if (imageView2 != null) {
                                    missingId = R.id.share_layout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_layout);
                                    if (linearLayout2 != null) {
                                        missingId = R.id.share_tv;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.share_tv);
                                        if (textView4 != null) {
                                            missingId = R.id.tags;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tags);
                                            if (recyclerView != null) {
                                                missingId = R.id.title;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                if (textView5 != null) {
                                                    missingId = R.id.view;
                                                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.view);
                                                    if (button != null) {
                                                        this.binding = new PdfLayoutBinding((LinearLayout) view, textView, textView2, imageView, textView3, linearLayout, imageView2, linearLayout2, textView4, recyclerView, textView5, button);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the message carries the full resource name
            // of missingId.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
