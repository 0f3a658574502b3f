/*
 * Builds one page per current-affairs byte for a pager, filling a title, an HTML description and
 * an optional image. When the pager asks for a page, instantiateItem inflates it, adds it to the
 * container and returns the view itself as the page's key. isViewFromObject then matches pages by
 * identity, and destroyItem removes that same view. The list is held by reference, so a caller
 * that changes it must call refreshItems before getCount is read again.
 */
package app.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.CurrentAffairBytesFragment;
import com.examo.android.R;
import com.tornevo.core.model.CurrentAffairBytesModel;
import util.AppUtils;

import java.util.List;

/**
 * Current affairs bytes, one page each, for the vertical pager of the bytes screen.
 */
public final class CurrentAffairBytesAdapter extends PagerAdapter {
    public final Activity activity;
    public final CurrentAffairBytesFragment fragment;
    public final List<CurrentAffairBytesModel> bytes;

    public CurrentAffairBytesAdapter(Activity activity, CurrentAffairBytesFragment fragment, List<CurrentAffairBytesModel> bytes) {
        this.activity = activity;
        this.fragment = fragment;
        this.bytes = bytes;
    }

    /**
     * This only tells the pager that the data changed. The new bytes must already be in the
     * caller's list, because bytes is that same list and nothing is copied here.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(this.activity).inflate(R.layout.current_affair_byte_item, container, false);
        CurrentAffairBytesModel item = this.bytes.get(position);
        ImageView image = page.findViewById(R.id.image);
        TextView title = page.findViewById(R.id.title);
        TextView description = page.findViewById(R.id.description);
        title.setText(item.getTitle());
        // A blank description becomes an empty string, so Html.fromHtml is never given null.
        description.setText(Html.fromHtml(AppUtils.isBlank(item.getDescription()) ? "" : item.getDescription()));
        // Each call inflates a new page, so a page whose image is set to GONE here never passes
        // that state on to another byte's page.
        if (AppUtils.isBlank(item.getImage())) {
            image.setVisibility(View.GONE);
        } else {
            AppUtils.loadImageOrLogo(this.activity, image, item.getImage());
        }
        container.addView(page);
        // Returning the view as the key is what lets isViewFromObject compare by identity and lets
        // destroyItem cast the key back to a View.
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.bytes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
