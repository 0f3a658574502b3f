/*
 * Diff rules for social link items: position identifies an item, and full equality decides whether
 * its content changed.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.SocialLinksModel;

import java.util.Objects;

public final class SocialLinksDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Relies on SocialLinksModel.equals. Two items with the same position that differ in any
        // compared field count as changed, not as a move or replacement.
        return Objects.equals((SocialLinksModel) oldItem, (SocialLinksModel) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        SocialLinksModel socialLinksModel = (SocialLinksModel) oldItem;
        SocialLinksModel socialLinksModel2 = (SocialLinksModel) newItem;
        return socialLinksModel.getPosition() == socialLinksModel2.getPosition();
    }
}
