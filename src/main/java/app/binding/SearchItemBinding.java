/*
 * Abstract binding for one search-history row. It holds a remove button, a title text, and mutable
 * listener and item slots that the subclass setters fill.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import listeners.SearchItemClickListener;

/**
 * Abstract row binding. The Impl fills removeButton from slot 2 and mtvTitle from slot 1, the
 * reverse of this parameter order.
 */
public abstract class SearchItemBinding extends ViewDataBinding {

    public SearchItemBinding(Object bindingComponent, View root, ImageFilterView removeButton, MaterialTextView mtvTitle) {
        super(bindingComponent, root, 0);
        this.removeButton = removeButton;
        // The mtvTitle parameter is stored as titleText.
        this.titleText = mtvTitle;
    }

    public abstract void setClickListener(SearchItemClickListener listener);

    public abstract void setSearchItem(SearchTable item);

    public final ImageFilterView removeButton;
    public final MaterialTextView titleText;
    /**
     * Both start null; SearchItemBindingImpl reads them at bind time and at click time.
     */
    public SearchItemClickListener clickListener;
    public SearchTable searchItem;

}
