package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import binding.RootBinding;

/**
 * The three child views are typed as plain View, so callers must cast them before any
 * type-specific use.
 */
public final class PausableProgressBinding implements RootBinding {

    public final FrameLayout root;

    public final View imageView;

    public final View labelView;

    public final View badgeView;

    public PausableProgressBinding(FrameLayout root, View imageview, View labelView, View badgeView) {
        this.root = root;
        this.imageView = imageview;
        this.labelView = labelView;
        this.badgeView = badgeView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
