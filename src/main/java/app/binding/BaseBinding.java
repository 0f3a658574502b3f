/*
 * Abstract ViewDataBinding over an already inflated root, with no binding component and no
 * observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
	public BaseBinding(View view) {
		super(null, view, 0);
	}
}
