package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

/** Folder names are the whole item, so two rows are the same folder when their names are equal. */
public final class FolderDifferConfig extends DiffUtil.ItemCallback<String> {

    @Override
    public boolean areItemsTheSame(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }
}
