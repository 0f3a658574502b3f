/*
 * Lists search result sections, each with a title and its own two-column grid of exam items.
 * Binding a section builds a fresh GridLayoutManager and ExamListAdapter for that row's inner list
 * from the section's item list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SectionModel;
import com.examo.android.R;

import java.util.ArrayList;

public final class SearchSectionAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<SectionModel> sections;

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public SearchSectionAdapter(Context context, ArrayList<SectionModel> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.appcompat.widget.a_2.e(parent, R.layout.element_search_course_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        SectionModel sectionModel = sections.get(position);
        sectionViewHolder.title.setText(sectionModel.getSectionLabel());
        // setHasFixedSize tells the inner list that its own size does not change with its content.
        // Turning off nested scrolling leaves scroll gestures to the outer list.
        sectionViewHolder.itemList.setHasFixedSize(true);
        sectionViewHolder.itemList.setNestedScrollingEnabled(false);
        // A new layout manager and adapter are set on each bind because a recycled holder's inner
        // list may still show another section's items.
        sectionViewHolder.itemList.setLayoutManager(new GridLayoutManager(this.context, 2));
        ExamListAdapter examItemAdapter = new ExamListAdapter(this.context, sectionModel.getItemArrayList());
        sectionViewHolder.itemList.setAdapter(examItemAdapter);
    }

    /**
     * Holds the section title and the inner list, both found by id once per created row.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView itemList;

        public SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            itemList = itemView.findViewById(R.id.search_item_list);
        }
    }
}
