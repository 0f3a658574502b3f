/*
 * Base for a data binding that exposes one MaterialButton and a text value, with subclasses
 * supplying setText and setLabel. The constructor hands the root view to ViewDataBinding with no
 * binding component and zero observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialBinding extends ViewDataBinding {
    public String text;
    public final MaterialButton button;

    public MaterialBinding(View view, MaterialButton button) {
        super(null, view, 0);
        this.button = button;
    }

    public abstract void setText(String text);

    // The same text under the name ProgressLayoutBinding gives it.
    public abstract void setLabel(String label);
}
