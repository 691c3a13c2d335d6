/*
 * Abstract binding that only holds one recycler view, passed in by a concrete subclass, and tracks
 * no observable fields, hence the 0 given to the superclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object bindingComponent, View root,
         RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
