/*
 * Binds a list of doubts to RecyclerView rows, one row per entry of doubts. For each row the exam
 * name is found by matching the doubt's exam id against exams. The user name, relative time, text,
 * exam label, image and audio control are then filled or hidden, depending on which values are
 * present. valueBuffer is shown only when the doubt belongs to the user held by UserSession.
 * Clicks go to listener classes built with this adapter and the doubt. The holder fails at
 * creation when the row lacks any expected child view.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ChartTransformer;
import app.binding.DoubtItemBinding;
import util.AppUtils;
import app.examo.util.UserSession;
import app.listeners.CommentImageClickListener;
import app.listeners.SwitchClickListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DoubtsAdapter extends RecyclerView.Adapter {
    public final DoubtActionListener listener;
    public final List<DoubtListDataModel> doubts;
    public final List<DoubtExamDataModel> exams;

    /**
     * Callbacks for the hosting screen. The two default methods forward onDoubtClicked to
     * onDoubtSelected and playAudio to onRecordSelected, so an implementer must supply only
     * onRecordSelected, onImageSelected and onDoubtSelected.
     */
    public interface DoubtActionListener {
        void onRecordSelected(AllRecordModel allRecordModel);

        void onImageSelected(String imageLink);

        void onDoubtSelected(DoubtListDataModel doubtListDataModel);

        default void onDoubtClicked(DoubtListDataModel doubtListDataModel) {
            onDoubtSelected(doubtListDataModel);
        }

        default void playAudio(AllRecordModel allRecordModel) {
            onRecordSelected(allRecordModel);
        }
    }

    /**
     * doubts and listener are checked and throw at once on null; exams is stored unchecked.
     */
    public DoubtsAdapter(List<DoubtListDataModel> doubts, DoubtActionListener listener, List<DoubtExamDataModel> exams) {
        Intrinsics.checkNotNullParameter(doubts, "doubts");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.doubts = doubts;
        this.listener = listener;
        this.exams = exams;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DoubtViewHolder binder = (DoubtViewHolder) holder;
        DoubtListDataModel doubt = this.doubts.get(position);
        String examName = "";
        // Keeps every exam whose id equals the doubt's exam id and takes the first. With no match,
        // get(0) throws IndexOutOfBoundsException, and a null exams list throws in the loop; the
        // empty catch swallows both, leaving examName as "". Example: exams with ids "3" and "5"
        // and a doubt with examId "5" give the second exam's name, while examId "7" gives "".
        try {
            Iterable exam = this.exams;
            Collection collection = new ArrayList();
            for (Object element : exam) {
                DoubtExamDataModel it = (DoubtExamDataModel) element;
                boolean areEqual = Intrinsics.areEqual(it.getId(), doubt.getExamId());
                if (areEqual) {
                    collection.add(element);
                }
            }
            List<DoubtExamDataModel> list = (List<DoubtExamDataModel>) collection;
            DoubtExamDataModel doubtExamDataModel = list.get(0);
            examName = doubtExamDataModel.getExamName();
        } catch (Exception e) {
        }
        binder.binding.touchMatrix.setText(doubt.getUserName());
        binder.binding.pointBuffer.setText(AppUtils.getTimeAgo(doubt.getDatetime()));
        binder.binding.angleBuffer.setText(doubt.getDoubt());
        // The exam label is written only when there are exams and a non-blank name was found for
        // this doubt; otherwise it is hidden.
        if (AppUtils.isEmptyList(this.exams) || AppUtils.isBlank(examName)) {
            binder.binding.tempMatrix.setVisibility(View.GONE);
        } else {
            binder.binding.tempMatrix.setVisibility(View.VISIBLE);
            binder.binding.tempMatrix.setText(examName);
        }
        // areEqual compares null-safely, so a doubt with no user id counts as the user's own when
        // the session user id is null as well.
        boolean areEqual = Intrinsics.areEqual(doubt.getUserId(), UserSession.getInstance().getUserId());
        if (areEqual) {
            binder.binding.valueBuffer.setVisibility(View.VISIBLE);
        } else {
            binder.binding.valueBuffer.setVisibility(View.GONE);
        }
        // yBuffer is hidden when the doubt has no image; otherwise Glide loads the image into it,
        // using the valueMatrix view to scope the request.
        if (AppUtils.isBlank(doubt.getImage())) {
            binder.binding.yBuffer.setVisibility(View.GONE);
        } else {
            Glide.with(binder.binding.valueMatrix).load(doubt.getImage()).into(binder.binding.yBuffer);
            binder.binding.yBuffer.setVisibility(View.VISIBLE);
        }
        // Both listeners are rebuilt on every bind, so a recycled row acts on the doubt it
        // currently shows.
        binder.binding.valueBuffer.setOnClickListener(new CommentImageClickListener(this, doubt, 13));
        binder.binding.valueMatrix.setOnClickListener(new SwitchClickListener(this, doubt, 9));
        // The audio view is shown and given a click handler only when the doubt has a non-blank
        // audio value.
        if (AppUtils.isBlank(doubt.getAudio())) {
            binder.binding.viewPortHandler.setVisibility(View.GONE);
        } else {
            binder.binding.viewPortHandler.setVisibility(View.VISIBLE);
            binder.binding.viewPortHandler.setOnClickListener(new com.amplifyframework.devmenu.b_2(doubt, this, 7));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The DoubtViewHolder constructor checks the row's child views, so a doubt_item_layout
        // lacking one fails here, when the holder is created.
        return new DoubtViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.doubt_item_layout, parent, false, "from(parent.context).inf\u2026em_layout, parent, false)"));
    }

    @Override
    public final int getItemCount() {
        // The row count follows doubts only; exams affects nothing but the exam label.
        return this.doubts.size();
    }

    public final class DoubtViewHolder extends RecyclerView.ViewHolder {
        public final DoubtItemBinding binding;

        public DoubtViewHolder(View view) {
            super(view);
            // Looks up every child view; the first one missing is reported below
            int missingId = R.id.audio;
            ImageView audio = ViewBindings.findChildViewById(view, R.id.audio);
            if (audio != null) {
                missingId = R.id.delete;
                ImageView delete = ViewBindings.findChildViewById(view, R.id.delete);
                if (delete != null) {
                    missingId = R.id.dot;
                    ImageView dot = ViewBindings.findChildViewById(view, R.id.dot);
                    if (dot != null) {
                        // The row root must itself be a CardView, or this cast throws
                        // ClassCastException; it fills two constructor slots of the binding.
                        CardView card = (CardView) view;
                        missingId = R.id.doubt_image;
                        ImageView doubtImage = ViewBindings.findChildViewById(view, R.id.doubt_image);
                        if (doubtImage != null) {
                            missingId = R.id.doubt_text;
                            TextView doubtText = ViewBindings.findChildViewById(view, R.id.doubt_text);
                            if (doubtText != null) {
                                missingId = R.id.doubt_tile;
                                LinearLayout doubtTile = ViewBindings.findChildViewById(view, R.id.doubt_tile);
                                if (doubtTile != null) {
                                    missingId = R.id.exam_name;
                                    TextView examName = ViewBindings.findChildViewById(view, R.id.exam_name);
                                    if (examName != null) {
                                        missingId = R.id.time;
                                        TextView time = ViewBindings.findChildViewById(view, R.id.time);
                                        if (time != null) {
                                            missingId = R.id.username;
                                            TextView username = ViewBindings.findChildViewById(view, R.id.username);
                                            if (username != null) {
                                                this.binding = new DoubtItemBinding(card, audio, delete, dot, card, doubtImage, doubtText, examName, time, username);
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
            // For example, with audio and delete found but dot absent, missingId is R.id.dot when
            // the search stops, and getResourceName turns it into the full resource name for the
            // message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
