package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.NavDrawerModel;

import java.util.Objects;

/**
 * Navigation drawer rows: one row per type; a row changes when its title or link changes.
 */
public final class NavDrawerDiffCallback extends DiffUtil.ItemCallback<NavDrawerModel> {
    @Override
    public final boolean areItemsTheSame(NavDrawerModel oldItem, NavDrawerModel newItem) {
        return Objects.equals(oldItem.getType(), newItem.getType());
    }

    @Override
    public final boolean areContentsTheSame(NavDrawerModel oldItem, NavDrawerModel newItem) {
        return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                && Objects.equals(oldItem.getType(), newItem.getType())
                && Objects.equals(oldItem.getUrl(), newItem.getUrl());
    }
}
