/*
 * Declares no views or variables of its own. The subclass maps the placeholder's views and passes
 * the component and root straight through.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the small news shimmer placeholder's binding. It passes 0 as the first superclass argument.
 */
public abstract class ShimmerWordpressNewsSmallBinding extends ViewDataBinding {
    public ShimmerWordpressNewsSmallBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
