/*
 * Shows faculty members as cards, each with a circular photo, a name and a subject. The list only
 * grows: addItems appends to it and redraws every row. Each bound card gets a SwitchClickListener
 * built from that card's binding and item. Holders check that the layout contains all three
 * required child views and fail fast with the missing view's resource name if one is absent.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.holder.FacultyHolder;
import app.listeners.SwitchClickListener;
import util.AppUtils;

import com.tornevo.core.model.FacultyDataModel;
import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class FacultyAdapter extends RecyclerView.Adapter {

    /**
     * The list is public and mutable. Code that edits it directly must call a notify method
     * itself, because only addItems does so.
     */
    public ArrayList<FacultyDataModel> items =
            new ArrayList<>();

    // ===== Add Items =====

    public void addItems(
            List<FacultyDataModel> list) {

        // Items are appended without de-duplication, so adding the same models twice shows them
        // twice. notifyDataSetChanged rebinds every row instead of announcing just the new range.
        items.addAll(list);

        notifyDataSetChanged();
    }

    // ===== Bind =====

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        // Both casts rely on holders coming from onCreateViewHolder, which only creates
        // FacultyViewHolder.
        FacultyViewHolder faculty =
                (FacultyViewHolder) holder;

        Object itemObj =
                items.get(position);

        FacultyDataModel item =
                (FacultyDataModel) itemObj;

        // Bind steps: the image is loaded with the card root's context. The subject is set
        // selected, which a TextView needs before a marquee ellipsize can scroll. The root is
        // re-enabled on every bind, so a card recycled while disabled becomes clickable again.
        FacultyHolder binding =
                faculty.binding;

        // Image
        AppUtils.loadImageOrLogo(

                ((CardView) binding.root).getContext(),

                (CircleImageView) binding.image,

                item.getImage());

        // Name
        ((TextView) binding.name).setText(
                item.getName());

        // Subject
        ((TextView) binding.subject).setText(
                item.getSubject());

        ((TextView) binding.subject).setSelected(true);

        ((CardView) binding.root).setEnabled(true);

        // Click
        ((CardView) binding.root).setOnClickListener(
                new SwitchClickListener(
                        binding,
                        item,
                        11));
    }

    // ===== Create =====

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        // The view produced here must contain faculty_image, faculty_name and faculty_subject, or
        // the holder constructor below throws.
        View view =
                androidx.appcompat.widget.b_2.d(
                        parent,

                        R.layout.faculty_item_layout,

                        parent,

                        false,

                        "from(parent.context).inf\u2026em_layout, parent, false)");

        return new FacultyViewHolder(view);
    }

    // ===== Count =====

    @Override
    public int getItemCount() {

        return items.size();
    }

    // ===== ViewHolder =====

    public final class FacultyViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * The field is final, so the constructor either assigns it on the success path or throws;
         * no half-built holder can exist.
         */
        public final FacultyHolder binding;

        public FacultyViewHolder(
                View itemView) {

            super(itemView);

            // id always holds the id of the lookup in progress, so when a check fails the
            // exception names the first missing view. For example, with the image present but no
            // name view, id is faculty_name.
            int id =
                    R.id.faculty_image;

            // Image

            CircleImageView image =
                    (CircleImageView)
                            ViewBindings.findChildViewById(

                                    itemView,

                                    id);

            if (image != null) {

                id =
                        R.id.faculty_name;

                // Name

                TextView name =
                        (TextView)
                                ViewBindings.findChildViewById(

                                        itemView,

                                        id);

                if (name != null) {

                    id =
                            R.id.faculty_subject;

                    // Subject

                    TextView subject =
                            (TextView)
                                    ViewBindings.findChildViewById(

                                            itemView,

                                            id);

                    if (subject != null) {

                        // The CardView cast requires the layout's root to be a CardView; any other
                        // root type throws ClassCastException here.
                        binding =
                                new FacultyHolder(

                                        (CardView) itemView,

                                        image,

                                        name,

                                        subject,

                                        4);

                        return;
                    }
                }
            }

            // This is reached only when a lookup returned null. getResourceName turns the numeric
            // id into its readable name for the message.
            String missingId =
                    itemView.getResources()
                            .getResourceName(id);

            throw new NullPointerException(
                    "Missing required view with ID: "
                            + missingId);
        }
    }
}
