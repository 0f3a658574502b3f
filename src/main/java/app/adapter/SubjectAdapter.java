/*
 * Shows a course's subjects either as list rows or as grid tiles, each with name, logo and a click
 * handler. onCreateViewHolder picks the layout from AppConfig each time it makes a holder, and
 * onBindViewHolder checks the holder's class to fill it, so both paths must stay in step. List
 * rows bind through a PagerLayoutBinding after their child views are checked; grid tiles bind
 * through ToolbarBinding.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PagerLayoutBinding;
import app.config.AppConfig;
import toolbar.ToolbarBinding;
import app.listeners.ClickDispatcher2;
import util.AppUtils;
import com.tornevo.core.model.MyCourseStudyModel;
import com.examo.android.R;
import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<MyCourseStudyModel> subjects;
    public final SubjectListener listener;

    /**
     * Grid tile holder, whose child lookups are done by ToolbarBinding.bind.
     */
    public static final class GridSubjectViewHolder extends RecyclerView.ViewHolder {
        public ToolbarBinding binding;

        public GridSubjectViewHolder(View view) {
            super(view);
            this.binding = ToolbarBinding.bind(view);
        }
    }

    public interface SubjectListener extends Listener {
    }

    // The subject listener as the shared click dispatcher names it.
    public interface Listener {
    }

    public static final class ListSubjectViewHolder extends RecyclerView.ViewHolder {
        public PagerLayoutBinding binding;

        public ListSubjectViewHolder(View view) {
            super(view);
            // id follows each lookup, so if topicrowcard is missing the message names
            // topicrowcard; the LinearLayout root fills two slots of the binding.
            int id = R.id.imageView3;
            CircleImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView3);
            if (imageView != null) {
                LinearLayout layout = (LinearLayout) view;
                id = R.id.textView2;
                TextView textView = ViewBindings.findChildViewById(view, R.id.textView2);
                if (textView != null) {
                    id = R.id.topicrowcard;
                    CardView cardView = ViewBindings.findChildViewById(view, R.id.topicrowcard);
                    if (cardView != null) {
                        this.binding = new PagerLayoutBinding(layout, imageView, layout, textView, cardView, 7);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public SubjectAdapter(Context context, List<MyCourseStudyModel> list, SubjectListener subjectListener) {
        this.context = context;
        this.subjects = list;
        this.listener = subjectListener;
    }

    @Override
    public int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is read from AppConfig each time a holder is created, not per item. The list
        // view is used only when a configuration exists and LIST_VIEW_IN_RECORDED_TAB equals "1";
        // no configuration, a null value or any other value gives the grid.
        boolean useListView = false;
        if (AppConfig.hasConfiguration()) {
            if (Intrinsics.areEqual("1", AppConfig.getConfiguration().getCourse().getLIST_VIEW_IN_RECORDED_TAB())) {
                useListView = true;
            }
        }
        if (useListView) {
            return new ListSubjectViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.list_view_subject_element, parent, false));
        }
        return new GridSubjectViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.grid_view_subject_element, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not a view type, picks the binding path, because getItemViewType is
        // not overridden and every item reports the same type.
        if (holder instanceof ListSubjectViewHolder) {
            ListSubjectViewHolder listSubjectViewHolder = (ListSubjectViewHolder) holder;
            // The name is marked selected only when marquee is enabled, which a marquee-ellipsized
            // TextView needs in order to scroll. The row body's click goes to an
            // ItemClickListener2 holding this adapter and the subject.
            MyCourseStudyModel myCourseStudyModel = (MyCourseStudyModel) this.subjects.get(position);
            ((TextView) listSubjectViewHolder.binding.footerView).setText(myCourseStudyModel.getSubject_name());
            ((TextView) listSubjectViewHolder.binding.footerView).setSelected(AppConfig.isMarqueeEnabled());
            AppUtils.loadImageOrLogo(this.context, (CircleImageView) listSubjectViewHolder.binding.headerView, myCourseStudyModel.getSubject_logo());
            ((LinearLayout) listSubjectViewHolder.binding.bodyView).setOnClickListener(new ItemClickListener2(this, myCourseStudyModel, 3));
            return;
        }
        GridSubjectViewHolder gridSubjectViewHolder = (GridSubjectViewHolder) holder;
        // The tile's click goes to a ClickDispatcher2 holding this adapter and the subject.
        MyCourseStudyModel myCourseStudyModel2 = (MyCourseStudyModel) this.subjects.get(position);
        ((TextView) gridSubjectViewHolder.binding.subjectName).setText(myCourseStudyModel2.getSubject_name());
        // With marquee on, selection plus a single line lets the name scroll. With it off, the
        // minimum and maximum are both two lines, so every name takes exactly two lines.
        if (AppConfig.isMarqueeEnabled()) {
            ((TextView) gridSubjectViewHolder.binding.subjectName).setSelected(true);
            ((TextView) gridSubjectViewHolder.binding.subjectName).setSingleLine(true);
        } else {
            ((TextView) gridSubjectViewHolder.binding.subjectName).setSingleLine(false);
            ((TextView) gridSubjectViewHolder.binding.subjectName).setMinLines(2);
            ((TextView) gridSubjectViewHolder.binding.subjectName).setMaxLines(2);
        }
        AppUtils.loadImageOrLogo(this.context, (CircleImageView) gridSubjectViewHolder.binding.subjectLogo, myCourseStudyModel2.getSubject_logo());
        ((LinearLayout) gridSubjectViewHolder.binding.subjectLayout).setOnClickListener(new ClickDispatcher2(this, myCourseStudyModel2, 25));
    }
}
