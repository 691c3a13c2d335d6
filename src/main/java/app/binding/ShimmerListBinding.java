/*
 * Exposes the views of a list screen as final fields filled by a subclass: a shimmer placeholder,
 * a pull-to-refresh container around the list, a toolbar, and the binding of an included state
 * layout. The 1 passed to the parent reserves one local field slot for observed changes.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ShimmerListBinding extends ViewDataBinding {

    public final ButtonsProgressBaseBinding includedState;

    public final RecyclerView list;

    public final ShimmerFrameLayout shimmerLayout;

    public final SwipeRefreshLayout refreshLayout;

    public final MaterialToolbar toolbar;

    public ShimmerListBinding(Object component, View root, ButtonsProgressBaseBinding buttonsprogressbasebinding, RecyclerView recycler, ShimmerFrameLayout shimmerlayout, SwipeRefreshLayout swipelayout, MaterialToolbar toolbar) {
        super(component, root, 1);
        this.includedState = buttonsprogressbasebinding;
        this.list = recycler;
        this.shimmerLayout = shimmerlayout;
        this.refreshLayout = swipelayout;
        this.toolbar = toolbar;
    }

}
