/*
 * Binds CourseModel entries into a RecyclerView, where each non-null entry becomes a course card
 * and each null entry a loading row. addCourses appends and triggers a full rebind.
 * getItemViewType picks the row type from the entry, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills the card's price, struck MRP, discount, exam tags, action
 * buttons and share visibility from the course fields. On every bind, click listeners are rebuilt
 * with this adapter and the bound course, so they can reach its public listener and activity
 * fields.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.FolderItemBinding;
import app.binding.FormLayoutBinding;
import app.callbacks.BharatXCallbacks;
import app.callbacks.PaymentCallbacks;
import app.config.AppConfig;
import app.listeners.CommentImageClickListener;
import util.AppUtils;
import com.tornevo.core.model.CourseModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Public and mutable; getCourses returns this same list, not a copy. Outside edits change what
     * is shown but are only redrawn after a notify call. Null entries stand for loading rows.
     */
    public List<CourseModel> courses;
    public final boolean compact;
    /**
     * The adapter never calls this itself; it is kept for the click listener objects created in
     * onBindViewHolder.
     */
    public final CourseActionListener listener;
    public final BharatXCallbacks dynamicLinkListener;

    /**
     * Implementers supply onCourseBought, onCourseClicked and whatever PaymentCallbacks declares.
     * The defaults forward onCourseSelected to onCourseClicked and purchaseCourse to
     * buyCourseForFree, which this interface does not declare and so inherits from
     * PaymentCallbacks.
     */
    public interface CourseActionListener extends PaymentCallbacks {
        void onCourseBought(CourseModel course);
        void onCourseClicked(CourseModel course);

        default void onCourseSelected(CourseModel course) {
            onCourseClicked(course);
        }

        // The free course button ("-10" price): enrol without payment.
        default void purchaseCourse(String courseId) {
            buyCourseForFree(courseId);
        }
    }

    // The host screen handed over as a Context; it is always its activity.
    public CourseListAdapter(Context context, CourseActionListener listener, boolean compact, BharatXCallbacks dynamicLinkListener) {
        // A context that is not an Activity fails this cast with ClassCastException.
        this((Activity) context, listener, compact, dynamicLinkListener);
    }

    public CourseListAdapter(Activity activity, CourseActionListener listener, boolean compact, BharatXCallbacks dynamicLinkListener) {
        this.activity = activity;
        this.listener = listener;
        this.compact = compact;
        this.dynamicLinkListener = dynamicLinkListener;
        // Starts empty, so getItemCount is 0 until addCourses runs.
        this.courses = new ArrayList();
    }


    /**
     * Appends to the end and rebinds every visible row instead of animating inserts. A null in the
     * list adds a loading row; for example, 3 courses plus [c4, null] gives 5 rows, the last one
     * loading.
     */
    public final void addCourses(List<? extends CourseModel> list) {
        this.courses.addAll(list);
        notifyDataSetChanged();
    }

    public final List<CourseModel> getCourses() {
        return this.courses;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseHolder = (CourseViewHolder) holder;
            // Only non-null entries reach this branch, because getItemViewType sends nulls to
            // LoadingViewHolder.
            CourseModel course = (CourseModel) this.courses.get(position);
            FormLayoutBinding binding = courseHolder.binding;

            ((TextView) binding.inputFieldA).setText(course.getCourseName());
            AppUtils.loadImageOrLogo(binding.getRoot().getContext(), binding.avatarImage, course.getCourseThumbnail());
            ((TextView) binding.subtitleText).setText(android.support.v4.media.c_2.j("₹ ").append(course.getPrice()).toString());
            // The struck MRP and the discount label hide when the MRP is blank, "0" or "-10";
            // Objects.equals keeps a null MRP from throwing. Both states are set on every bind
            // because recycled holders would otherwise keep an earlier course's visibility (0
            // shows, 8 hides).
            if (AppUtils.isBlank(course.getMrp()) || Objects.equals(course.getMrp(), "0") || Objects.equals(course.getMrp(), "-10")) {
                binding.dividerView.setVisibility(8);
                binding.titleText.setVisibility(8);
            } else {
                binding.dividerView.setVisibility(0);
                binding.titleText.setVisibility(0);
                ((TextView) binding.dividerView).setText(android.support.v4.media.c_2.j("₹ ").append(course.getMrp()).toString());
                TextView textView = (TextView) binding.dividerView;
                // Bit 16 is Paint.STRIKE_THRU_TEXT_FLAG; OR-ing it keeps the other flags. For
                // example, MRP "999" with price "499" shows 999 struck through beside the text
                // from discountPercentage.
                textView.setPaintFlags(textView.getPaintFlags() | 16);
                binding.titleText.setText(AppUtils.discountPercentage(course.getMrp(), course.getPrice()));
            }
            if (AppUtils.isBlank(course.getExamName())) {
                binding.inputFieldC.setVisibility(8);
            } else {
                // A new FolderAdapter and a horizontal, non-reversed layout manager are attached
                // on each bind, so tags never carry over from a course this recycled row showed
                // before.
                FolderAdapter folderAdapter = new FolderAdapter();
                binding.inputFieldC.setVisibility(0);
                RecyclerView recyclerView = (RecyclerView) binding.inputFieldC;
                recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), 0, false));
                ((RecyclerView) binding.inputFieldC).setAdapter(folderAdapter);
                // Kotlin split with ignoreCase false and limit 0 (no limit): "JEE,NEET" gives
                // ["JEE", "NEET"]. Spaces are not trimmed, so "JEE, NEET" gives " NEET", and a
                // trailing comma adds an empty tag.
                folderAdapter.differ.submitList(StringsKt.split(course.getExamName(), new String[]{","}, false, 0));
            }
            // isPaid "0" shows containerLayout and hides inputFieldB, unless the price is exactly
            // "-10", which swaps containerLayout for primaryButton. Any other value, null
            // included, hides both and shows inputFieldB. For example, isPaid "1" leaves only
            // inputFieldB visible.
            if (Objects.equals(course.getIsPaid(), "0")) {
                binding.containerLayout.setVisibility(0);
                binding.inputFieldB.setVisibility(8);
                if (Objects.equals("-10", course.getPrice())) {
                    binding.containerLayout.setVisibility(8);
                    binding.primaryButton.setVisibility(0);
                } else {
                    binding.primaryButton.setVisibility(8);
                }
            } else {
                binding.containerLayout.setVisibility(8);
                binding.primaryButton.setVisibility(8);
                binding.inputFieldB.setVisibility(0);
            }
            // Setting a listener replaces the old one, so a recycled row always acts on the course
            // bound now.
            binding.primaryButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, course, 12));
            binding.inputFieldB.setOnClickListener(new CourseViewClickListener(this, course));
            binding.getRoot().setOnClickListener(new CommentImageClickListener(course, this));
            // The share listener is set either way, but a view set to gone takes no clicks.
            if (AppConfig.isShareEnabled()) {
                binding.rightLayout.setVisibility(0);
            } else {
                binding.rightLayout.setVisibility(8);
            }
            binding.rightLayout.setOnClickListener(new CourseShareClickListener(this, course));
        } else if (holder instanceof PlaceholderViewHolder) {
            CourseModel course2 = (CourseModel) this.courses.get(position);
            // onCreateViewHolder never creates this holder type.
            throw null;
        } else if (holder instanceof LoadingViewHolder) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gives a course card; 1 and any other value give a loading row, so an unexpected
        // type still produces a row.
        switch (viewType) {
            case 0:
                return this.compact ? new CourseViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.folder_new_course_item_layout, parent, false, "from(parent.context)\n   …em_layout, parent, false)")) : new CourseViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.folder_new_course_item_layout, parent, false, "from(parent.context)\n   …em_layout, parent, false)"));
            case 1:
                return new LoadingViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.item_loading, parent, false, "from(parent.context)\n   …m_loading, parent, false)"));
            default:
                return new LoadingViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.item_loading, parent, false, "from(parent.context)\n   …m_loading, parent, false)"));
        }
    }

    @Override
    public final int getItemCount() {
        // Null entries are counted too, since each one is a loading row.
        return this.courses.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry is shown as the loading row.
        return this.courses.get(position) == null ? 1 : 0;
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final FormLayoutBinding binding;

        public CourseViewHolder(View view) {
            super(view);
            // missingId moves to each ID just before its lookup, so the first null result leaves
            // it naming the absent view. The root must also be a LinearLayout, or the final cast
            // fails.
            int missingId = R.id.discount_percentage;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.discount_percentage);
            if (textView != null) {
                missingId = R.id.discount_price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.discount_price);
                if (textView2 != null) {
                    missingId = R.id.free;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.free);
                    if (button != null) {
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
                                                        Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.view);
                                                        if (button2 != null) {
                                                            this.binding = new FormLayoutBinding((LinearLayout) view, textView, textView2, button, imageView, textView3, linearLayout, imageView2, linearLayout2, textView4, recyclerView, textView5, button2);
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
            }
            // Reached only after a lookup returned null; getResourceName turns the ID into its
            // full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        protected PlaceholderViewHolder() {
            super((View) null);
        }
    }

    /**
     * The binding made from the view is not kept, because a loading row shows no course data.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            FolderItemBinding.bind(view);
        }
    }
}
