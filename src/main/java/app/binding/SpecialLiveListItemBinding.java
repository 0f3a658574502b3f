/*
 * Extends ViewDataBinding but leaves all of its binding machinery empty. The constructor finds the
 * four views once, and bind() writes the title straight into its TextView, so nothing updates
 * unless bind() is called again.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.examo.android.R;
import com.tornevo.core.model.ExamSpecialModel;

/**
 * Data binding of a special live video card (special_live_list_item): thumbnail, title and the
 * watch button. bind() shows the model's title.
 */
public final class SpecialLiveListItemBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView thumbnail;
    public final TextView title;
    public final Button button;
    public ExamSpecialModel model;

    public SpecialLiveListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 local fields, so no observables are tracked; this matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // findViewById returns null for a missing id and nothing checks the result, unlike the
        // find() helpers in the other bindings.
        this.card = root.findViewById(R.id.card);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.title = root.findViewById(R.id.title);
        this.button = root.findViewById(R.id.button);
        // Clears the root's tag.
        root.setTag(null);
    }

    /**
     * The model must not be null, because getTitle() is called on it right away.
     */
    public void bind(ExamSpecialModel model) {
        this.model = model;
        this.title.setText(model.getTitle());
    }

    /**
     * Empty, so executePendingBindings() changes nothing; only bind() puts the title on screen.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
