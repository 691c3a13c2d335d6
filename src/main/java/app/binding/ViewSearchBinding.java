/*
 * Keeps the two views that a subclass passes in as final fields, so screens reach the overlay and
 * the frame without lookups. It declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a click overlay and a frame layout. The overlay is typed as a plain View, so any view type
 * fits there.
 */
public abstract class ViewSearchBinding extends ViewDataBinding {

    // views
    public final View clickOverlay;
    public final FrameLayout frameLayout;

    public ViewSearchBinding(Object bindingComponent, View root
            , View clickOverlay, FrameLayout frameLayout) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.clickOverlay = clickOverlay;
        this.frameLayout = frameLayout;
    }

}
