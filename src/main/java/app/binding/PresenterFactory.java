/*
 * Holds the views of two uses in nine shared Object fields, with kind telling which constructor
 * filled them. Kind 2 is a comment row whose TextViews and reply layout are also exposed under
 * typed names. Kind 0 is a screen with spinners, a button and a toolbar binding. A general
 * constructor stores its arguments as given under any kind, and getRoot returns layout as a
 * LinearLayout.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import toolbar.ToolbarBinding;

/**
 * View holder for kinds 0 and 2.
 */
public final class PresenterFactory {
    // Selects which of the uses sharing this class the fields belong to.
    public final int kind;

    public final Object content;
    public final Object button;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object layout;
    public final Object row;
    public final Object header;
    // The comment row (kind 2) under the names its adapter reads.
    public TextView commentView;
    public TextView nameView;
    public TextView replyView;
    public TextView replyCommentView;
    public LinearLayout replyLayout;
    public TextView replyNameView;
    public TextView timeView;
    public TextView viewAllRepliesView;

    public PresenterFactory(Object layout, Object row, Object header, Object content, Object button, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.row = row;
        this.header = header;
        this.content = content;
        this.button = button;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * In kind 2, each argument goes to its same-named shared field and again to a typed field:
     * commentView is header, nameView is content, replyView is button, and so on. For other kinds
     * these typed fields stay null.
     */
    public PresenterFactory(LinearLayout layout, TextView header, TextView content, TextView button, TextView first, LinearLayout row, TextView second, TextView third, TextView fourth) {
        kind = 2;
        this.layout = layout;
        this.header = header;
        this.content = content;
        this.button = button;
        this.first = first;
        this.row = row;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.commentView = header;
        this.nameView = content;
        this.replyView = button;
        this.replyCommentView = first;
        this.replyLayout = row;
        this.replyNameView = second;
        this.timeView = third;
        this.viewAllRepliesView = fourth;
    }

    /**
     * In kind 0, third and fourth cross over: the ToolbarBinding is stored in fourth and the
     * Spinner passed as fourth goes to third. The other arguments keep their names.
     */
    public PresenterFactory(LinearLayout layout, Button button, LinearLayout row, Spinner first, LinearLayout header, Spinner second, ToolbarBinding third, LinearLayout content, Spinner fourth) {
        kind = 0;
        this.layout = layout;
        this.button = button;
        this.row = row;
        this.first = first;
        this.header = header;
        this.second = second;
        this.fourth = third;
        this.content = content;
        this.third = fourth;
    }

    /**
     * Casts layout in every branch.
     */
    public LinearLayout getRoot() {
        // layout must be a LinearLayout; both specific constructors receive one of that type.
        switch (kind) {
            case 0:
                return (LinearLayout) layout;
            default:
                return (LinearLayout) layout;
        }
    }
}
