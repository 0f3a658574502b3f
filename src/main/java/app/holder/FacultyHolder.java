package app.holder;

import android.view.View;

/**
 * R8 merged ViewBinding holder for layouts of a root and three children; kind says which layout:
 * 4 is a faculty card (faculty_item_layout: image, name, subject), 3 the request demo dialog
 * (dialog_request_demo: cancel button, number input, submit button). The faculty video card uses
 * the same slots as placeholder image, progress bar and video view.
 */
public final class FacultyHolder {
    public final int kind;
    public final Object root;
    public final Object image;
    public final Object name;
    public final Object subject;
    public final Object cancelButton;
    public final Object number;
    public final Object phoneInput;
    public final Object submitButton;
    public final Object placeholder;
    public final Object progressBar;
    public final Object videoView;

    public FacultyHolder(Object root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = root;
        this.image = first;
        this.cancelButton = first;
        this.placeholder = first;
        this.name = second;
        this.number = second;
        this.phoneInput = second;
        this.progressBar = second;
        this.subject = third;
        this.submitButton = third;
        this.videoView = third;
    }

    public View getRoot() {
        return (View) this.root;
    }
}
