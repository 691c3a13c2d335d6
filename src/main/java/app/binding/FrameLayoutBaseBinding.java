/*
 * Holds one FrameLayout for a layout that binds no variables; the 0 passed to ViewDataBinding
 * means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBaseBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;

    public FrameLayoutBaseBinding(Object bindingComponent, View root
            , FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }

}
