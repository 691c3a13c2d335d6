package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds just the layout's single RecyclerView and has no variables to bind.
 */
public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object s, View v,
         RecyclerView recyclerView) {
        super(s, v, 0);
        this.recyclerView = recyclerView;
    }
}
