package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;

/**
 * Click handler of the same kinds as PdfLinkClickListener (slider, offline centre, test section,
 * test series buy button, course detail and test title screens). Every kind but 14 is handled
 * there; 14 here is the PDF button of a LiveVideoAdapter2 row.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public MultiClickListener(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 14) {
            LiveVideoAdapter2.LiveViewHolder holder = (LiveVideoAdapter2.LiveViewHolder) target;
            LiveVideoModel video = (LiveVideoModel) payload;
            Context context = holder.itemView.getContext();
            Intent intent = new Intent(context, PdfViewerActivity.class);
            intent.putExtra("url", video.getPdfLink());
            intent.putExtra("title", video.getTitle());
            intent.putExtra("save_flag", video.getSaveFlag());
            context.startActivity(intent);
            return;
        }
        new PdfLinkClickListener(target, payload, kind).onClick(view);
    }
}
