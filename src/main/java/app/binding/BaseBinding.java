/*
 * Abstract binding base that wraps a root view with no observed fields; subclasses implement
 * bindVariables().
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void bindVariables();
}
