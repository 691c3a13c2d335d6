/*
 * Binds a search-history row. setSearchItem and setClickListener each store their value, raise a
 * dirty bit and request a rebind. executeBindings() then copies the item's title into titleText
 * and, on a full rebind only, attaches the two BindingClickListener handlers. Clicks come back
 * through onClick with index 1 for the row and 2 for the remove button. They go to whatever
 * listener and item are stored at that moment.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import callback.BindingClickListener;
import listeners.SearchItemClickListener;

public final class SearchItemBindingImpl extends SearchItemBinding implements BindingClickListener.ClickCallback {

    // bit 1: search item, bit 2: click listener, bit 4: rebind all
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final BindingClickListener removeClickHandler;
    public final BindingClickListener cardClickHandler;

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots are mapped (root, title, remove button), with no includes and no id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Receives the views already mapped by the public constructor
    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageFilterView) bindings[2], (MaterialTextView) bindings[1]);
        // -1 is replaced by 4 in invalidateAll() at the end of this constructor.
        this.dirtyFlags = -1L;
        this.removeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Index 2 is attached to removeButton and reaches onSearchItemRemove. Index 1 is attached to
        // the row and reaches onSearchItemClick.
        this.removeClickHandler = new BindingClickListener(this, 2);
        this.cardClickHandler = new BindingClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchTable currentItem = this.searchItem;
        String itemTitle = null;
        // Bits 1 and 4 both need the title. If only setSearchItem ran since the last bind, flags
        // is 1 and 1 & 5 = 1, so only the text updates. After invalidateAll, flags is 4, so both
        // the listeners and the text are set. A null item leaves itemTitle null.
        if ((flags & 5L) != 0L && currentItem != null) {
            itemTitle = currentItem.getTitle();
        }
        // The handlers are attached once per full rebind and read the listener at click time, so
        // bit 2 from setClickListener needs no work here.
        if ((flags & 4L) != 0L) {
            this.removeButton.setOnClickListener(this.removeClickHandler);
            this.rootLayout.setOnClickListener(this.cardClickHandler);
        }
        if ((flags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int index) {
        // Both cases read the fields at click time. With no listener the click is dropped, and a
        // null item is passed on as is.
        switch (index) {
            case 1: {
                SearchTable item = this.searchItem;
                SearchItemClickListener listener = this.clickListener;
                if (listener != null) {
                    listener.onSearchItemClick(item);
                }
                break;
            }
            case 2: {
                SearchTable item = this.searchItem;
                SearchItemClickListener listener = this.clickListener;
                if (listener != null) {
                    listener.onSearchItemRemove(item);
                }
                break;
            }
        }
    }


    @Override
    public void setSearchItem(SearchTable searchItem) {
        // The item is stored before the dirty bit is raised, so executeBindings() reads the new item once it
        // sees the bit.
        this.searchItem = searchItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setClickListener(SearchItemClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item and listener can only be set through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
