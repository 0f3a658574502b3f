/*
 * Diff rules for social help entries. Two rows match when their icons compare equal with ==, and a
 * matched row is rebound only when the two models are not equal by equals.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.SocialHelpModel;

import java.util.Objects;

public final class SocialHelpDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((SocialHelpModel) oldItem).getIcon() == ((SocialHelpModel) newItem).getIcon();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals((SocialHelpModel) oldItem, (SocialHelpModel) newItem);
    }
}
