/*
 * Shows instructors as cards with a photo loaded through Glide, a name and an optional verified
 * badge, and hands row clicks to a listener built from the adapter and the instructor. The badge
 * is decided from showVerified when each holder is created, so a change to the flag reaches only
 * holders made afterwards.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.InstructorDataItem;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class TeacherAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<InstructorDataItem> instructors;
    /**
     * False from the constructor; read only in TeacherViewHolder's constructor, never during
     * binding.
     */
    public boolean showVerified;

    /**
     * The raw List is stored as the instructor list without a copy, so its elements must be
     * InstructorDataItem or the read in binding fails on the cast.
     */
    public TeacherAdapter(Context context, List instructors) {
        this.context = context;
        this.instructors = instructors;
        this.showVerified = false;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TeacherViewHolder ovh = (TeacherViewHolder)holder;

        final InstructorDataItem item = this.instructors.get(position);

        // Glide replaces any earlier request on this image view, so a recycled row shows this
        // instructor's picture.
        Glide.with(this.context).load(item.getPicture()).into(ovh.imageView);
        ovh.nameView.setText(item.getName());
        // The id is written into a view hidden on every bind, so it never shows.
        ovh.featuresView.setVisibility(View.GONE);
        ovh.featuresView.setText(item.getId());
        // The listener receives the adapter and this instructor, captured at bind time.
        ovh.mainLayout.setOnClickListener(new TestSeriesClickListener(this, item, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherViewHolder(LayoutInflater.from(this.context).inflate(R.layout.teacher_card, parent, false));
    }

    public final class TeacherViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainLayout;
        public CircleImageView imageView;
        public TextView nameView;
        public TextView featuresView;
        public ImageView verifiedIcon;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            this.imageView = (CircleImageView) itemView.findViewById(R.id.image);
            this.nameView = (TextView) itemView.findViewById(R.id.name);
            this.featuresView = (TextView) itemView.findViewById(R.id.features);
            this.verifiedIcon = (ImageView) itemView.findViewById(R.id.verified);
            // A TextView must be selected for marquee scrolling to run, should its layout ask for
            // a marquee.
            this.nameView.setSelected(true);
            this.featuresView.setSelected(true);
            // Decided once per holder; recycled holders keep this visibility on later binds.
            if (TeacherAdapter.this.showVerified) {
                this.verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                this.verifiedIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return instructors.size();
    }
}
