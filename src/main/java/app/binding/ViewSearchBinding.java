package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a divider and a frame layout. The divider is typed as a plain View, so any view type fits
 * there.
 */
public abstract class ViewSearchBinding extends ViewDataBinding {

    // views
    public final View divider;
    public final FrameLayout frameLayout;

    public ViewSearchBinding(Object bindingComponent, View root
            , View divider, FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.frameLayout = frameLayout;
    }

}
