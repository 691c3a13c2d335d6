/*
 * Holds the views of one layout for code that works through RootBinding: the caller passes in a
 * FrameLayout root and three child views, nothing is inflated or looked up here, and getRoot hands
 * back that FrameLayout unchanged.
 */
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

    public final View trackView;

    public final View fillView;

    public final View fullView;

    public PausableProgressBinding(FrameLayout root, View trackView, View fillView, View fullView) {
        this.root = root;
        this.trackView = trackView;
        this.fillView = fillView;
        this.fullView = fullView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
