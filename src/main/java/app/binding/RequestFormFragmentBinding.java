/*
 * Keeps the four text inputs and the submit layout of the request form. It has no inflate(), so
 * its caller must find the views and pass them in.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the content request form: exam, subject, topic and comment inputs and the submit
 * button.
 */
public final class RequestFormFragmentBinding {
    public final ScrollView rootView;
    public final EditText commentInput;
    public final EditText examInput;
    public final EditText subjectInput;
    public final EditText topicInput;
    public final LinearLayout submitRequest;

    /**
     * image, newImage and uploadImage are accepted but not stored, so the image part of the form
     * cannot be reached through this binding.
     */
    public RequestFormFragmentBinding(ScrollView rootView, ImageView image, CircleImageView newImage, EditText comment, EditText exam, EditText subject, EditText topic, LinearLayout submitRequest, LinearLayout uploadImage) {
        this.rootView = rootView;
        this.commentInput = comment;
        this.examInput = exam;
        this.subjectInput = subject;
        this.topicInput = topic;
        this.submitRequest = submitRequest;
    }
}
