/*
 * Holds the toolbar, RecyclerView and snackbar view of a list screen with no variables; subclasses
 * must pass them in recycler, snackbar view, toolbar order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarRecyclerBaseBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final View snackBarView;
    public final MaterialToolbar toolbar;

    public ToolbarRecyclerBaseBinding(Object bindingComponent, View root
            , RecyclerView recyclerView, View snackBarView, MaterialToolbar toolbar) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.snackBarView = snackBarView;
        this.toolbar = toolbar;
    }

}
