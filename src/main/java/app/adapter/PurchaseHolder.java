/*
 * Lists the user's purchases with one shared row layout but four holder classes, chosen from each
 * item's type id. After creation the holder class is the only record of the view type, and
 * onBindViewHolder branches on it with instanceof to choose which click listeners to attach. Every
 * row shows the first course of its purchase, or an empty title and a null image when there is
 * none. Course rows that have a course also get a visible installment button and listeners on the
 * row, the view button, the thumbnail and the installment button. Other rows get only a view
 * button listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import app.listeners.SwitchClickListener;
import com.amplifyframework.devmenu.b_2;
import com.examo.android.R;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's purchases. Courses (item type "1") open in the purchases screen and offer extended
 * validity and installments; study material ("2"), test series ("3") and other items open their
 * download link.
 */
public final class PurchaseHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_DOWNLOAD = 2;
    public static final int TYPE_VIEW = 3;
    public static final int TYPE_SHARE = 4;

    public final Context context;
    /** The purchases screen that hosts the list; the click paths reach it under these names. */
    public final Fragment detailView;
    public final Fragment callback;
    public final Fragment listener;
    /**
     * The list is public and can be replaced or filled from outside; whoever changes it must send
     * the change notice.
     */
    public List<MyPurchaseModel> items = new ArrayList<>();

    public PurchaseHolder(Context context, Fragment host) {
        this.context = context;
        this.detailView = host;
        this.callback = host;
        this.listener = host;
    }

    @Override
    public int getItemViewType(int position) {
        // Type ids are compared as strings: "1", "2" and "3" map to their own types, and anything
        // else, including null or "5", falls to TYPE_SHARE.
        String type = this.items.get(position).getItemtypeid();
        if ("1".equals(type)) {
            return TYPE_COURSE;
        }
        if ("2".equals(type)) {
            return TYPE_DOWNLOAD;
        }
        if ("3".equals(type)) {
            return TYPE_VIEW;
        }
        return TYPE_SHARE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; the types differ only in holder class.
        PurchaseItemBinding binding = PurchaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        switch (viewType) {
            case TYPE_COURSE:
                return new CourseViewHolder(binding);
            case TYPE_DOWNLOAD:
                return new PurchaseDownloadListener(binding);
            case TYPE_VIEW:
                return new PurchaseViewListener(binding);
            default:
                return new PurchaseShareListener(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyPurchaseModel model = this.items.get(position);
        // Only the first entry of the course list is shown; an empty list leaves course null.
        PurchasedCourseModel course = AppUtils.isEmptyList(model.getCourse()) ? null : model.getCourse().get(0);
        PurchaseItemBinding binding;
        if (holder instanceof CourseViewHolder) {
            binding = ((CourseViewHolder) holder).binding;
        } else if (holder instanceof PurchaseDownloadListener) {
            binding = ((PurchaseDownloadListener) holder).binding;
            // Each non-course holder class gets a SwitchClickListener bound to the holder and the
            // purchase, with its own kind: 23, 24 or 26.
            binding.viewButton.setOnClickListener(new SwitchClickListener(holder, model, 23));
        } else if (holder instanceof PurchaseViewListener) {
            binding = ((PurchaseViewListener) holder).binding;
            binding.viewButton.setOnClickListener(new SwitchClickListener(holder, model, 24));
        } else {
            binding = ((PurchaseShareListener) holder).binding;
            binding.viewButton.setOnClickListener(new SwitchClickListener(holder, model, 26));
        }
        // With no course the title is cleared and a null image is passed, so a recycled row does
        // not keep the previous title.
        binding.title.setText(course != null ? course.getCourseName() : "");
        AppUtils.loadImageOrLogo(this.context, binding.thumbnail, course != null ? course.getCourseThumbnail() : null);
        // A course-type row whose course list is empty gets neither the installment button nor any
        // of the course listeners below.
        boolean isCourse = holder instanceof CourseViewHolder && course != null;
        // Visibility is set on every bind because the row layout is shared across all four view
        // types.
        binding.installmentButton.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        if (isCourse) {
            // A tap opens the course, or offers extended validity when the course has it
            binding.rootLayout.setOnClickListener(new ClickDispatcher2(this, course, 17));
            binding.viewButton.setOnClickListener(new PurchaseClickListener(this, model, 0));
            binding.thumbnail.setOnClickListener(new SwitchClickListener(this, model, 25));
            binding.installmentButton.setOnClickListener(new b_2(this, course, 20));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** Views of purchase_item_layout. */
    public static final class PurchaseItemBinding {
        public final LinearLayout rootLayout;
        public final ImageView thumbnail;
        public final TextView title;
        public final Button installmentButton;
        public final Button viewButton;

        public PurchaseItemBinding(View root) {
            // The layout root must be a LinearLayout, or this cast throws.
            rootLayout = (LinearLayout) root;
            thumbnail = root.findViewById(R.id.thumbnail);
            title = root.findViewById(R.id.title);
            installmentButton = root.findViewById(R.id.installment_button);
            viewButton = root.findViewById(R.id.view_button);
        }

        public static PurchaseItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent only
            // supplies layout params.
            return new PurchaseItemBinding(inflater.inflate(R.layout.purchase_item_layout, parent, false));
        }
    }

    /**
     * The four holder classes are alike apart from their type; they must stay distinct classes,
     * since onBindViewHolder tells view types apart only by class.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final PurchaseItemBinding binding;

        public CourseViewHolder(PurchaseItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public static final class PurchaseDownloadListener extends RecyclerView.ViewHolder {
        public final PurchaseItemBinding binding;

        public PurchaseDownloadListener(PurchaseItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public static final class PurchaseViewListener extends RecyclerView.ViewHolder {
        public final PurchaseItemBinding binding;

        public PurchaseViewListener(PurchaseItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public static final class PurchaseShareListener extends RecyclerView.ViewHolder {
        public final PurchaseItemBinding binding;

        public PurchaseShareListener(PurchaseItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
