/*
 * Inflates the doubt comments layout and binds its fourteen child views by id, failing at once if
 * any is missing. The constructor is private, so inflate() is the only way to get a binding. It
 * wraps the detached root first, then fills each non-final view field through find(). If a view is
 * absent, the exception leaves inflate() before the binding is returned, so callers never receive
 * one with some fields unset. Callers read the layout root through getRoot() or the root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Views of the doubt comments screen: the doubt itself, its comments and the reply form.
 */
public final class DoubtCommentBinding {
    /**
     * The inflated layout root. It is final and set in the constructor, while the view fields
     * below are assigned afterwards by inflate().
     */
    public final View root;

    // the doubt
    public TextView username;
    public TextView time;
    public TextView examName;
    public TextView doubtText;
    public ImageView doubtImage;
    public ImageView audio;

    // comments
    public RecyclerView commentsRecycler;

    // reply form
    public EditText comment;
    public ImageView uploadImage;
    public ImageView uploadedImage;
    public LinearLayout audioLayout;
    public TextView audioFileName;
    public ImageView clearAudio;
    public Button postReply;

    private DoubtCommentBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static DoubtCommentBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false keeps the root detached from any container, so the
        // caller must add it to a view tree itself.
        View rootView = inflater.inflate(R.layout.fragment_doubt_comment, null, false);
        DoubtCommentBinding binding = new DoubtCommentBinding(rootView);
        binding.username = find(rootView, R.id.username);
        binding.time = find(rootView, R.id.time);
        binding.examName = find(rootView, R.id.exam_name);
        binding.doubtText = find(rootView, R.id.doubt_text);
        binding.doubtImage = find(rootView, R.id.doubt_image);
        binding.audio = find(rootView, R.id.audio);
        binding.commentsRecycler = find(rootView, R.id.comments_recycler);
        binding.comment = find(rootView, R.id.comment);
        binding.uploadImage = find(rootView, R.id.upload_image);
        binding.uploadedImage = find(rootView, R.id.uploaded_image);
        binding.audioLayout = find(rootView, R.id.audio_layout);
        binding.audioFileName = find(rootView, R.id.audio_file_name);
        binding.clearAudio = find(rootView, R.id.clear_audio);
        binding.postReply = find(rootView, R.id.post_reply);
        return binding;
    }

    /**
     * The return type is inferred from the field being assigned, so a view of another class under
     * that id fails with ClassCastException at the assignment. A missing id throws
     * NullPointerException whose message ends with the id's full resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
