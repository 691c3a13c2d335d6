/*
 * Implements the tab item row. Changes to item redraw the thumbnail and title, while tab, position
 * and callback are kept only for the click path. Each setter marks one bit in mDirtyFlags under
 * the object lock and requests a rebind, and executeBindings clears the bits and acts on them. A
 * click on the root layout reaches onClick through clickCallback, which passes item and tab to
 * callback when one is set.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import listeners.ItemClickListener;
import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;

/**
 * Flag bits: 0x1 tab, 0x2 item, 0x4 position, 0x8 callback, and 0x10 for a full rebind that also
 * attaches the click listener.
 */
public final class ListItemDynamicTopicHzLargeBindingImpl extends ListItemDynamicTopicHzLargeBinding implements BindingClickListener.ClickCallback {
    public final BindingClickListener clickCallback;
    /**
     * Starts at -1, so every bit is pending until invalidateAll() in the constructor narrows the
     * value to 0x10.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ListItemDynamicTopicHzLargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 3 slots and no ids or includes: 0 is the root, 1 the thumbnail and 2 the
        // title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ListItemDynamicTopicHzLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order comes from mapBindings: bindings[1] is the thumbnail and bindings[2] the
        // title. The casts fail if the layout's views differ.
        super(bindingComponent, root
            , (ImageFilterView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the library can find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only source, which is why onClick ignores sourceId.
        this.clickCallback = new BindingClickListener(this, 1);
        // Must run after clickCallback is assigned, because the full rebind it schedules attaches
        // that listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including bits such as 0x1 that executeBindings does
            // nothing for.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // 0x10 requests a full rebind, including the click listener
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        // Asks the library to run executeBindings later, not immediately.
        requestRebind();
    }

    @Override
    public final void setTab(com.ellevo.urdu.helper.models.retrofits.language.Tab Tab) {
        this.tab = Tab;
        synchronized (this) {
            // executeBindings() never draws the tab. It is read only when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setItem(TopicItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setCallback(ItemClickListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // The fields are read at click time, so the listener attached once still sees the latest
        // tab and item.
        com.ellevo.urdu.helper.models.retrofits.language.Tab Tab = this.tab;
        TopicItem Item = this.item;
        Integer position = this.position;
        ItemClickListener Callback = this.callback;
        if (Callback != null) {
            // the position is unboxed but not passed on
            position.intValue();
            Callback.onItemClick(Item, Tab);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String field_image = null;
        TopicItem item = this.item;
        String field_title = null;
        // 0x12 means the item changed or a full rebind was asked for. Tab, position and callback
        // changes redraw nothing.
        if ((dirtyFlags & 0x12L) != 0) {
            // read item
            if (item != null) {
                // read item.image
                field_image = item.getImage();
                // read item.title
                field_title = item.getTitle();
            }
        }
        // The same mask is tested again, so a null item still pushes a null image and title to the
        // views instead of leaving the last bound values in place.
        if ((dirtyFlags & 0x12L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.thumbnail, field_image, null, true);
            // Uses the app's TextBindingAdapter, while the other topic rows use the library's
            // TextViewBindingAdapter.
            TextBindingAdapter.setText(this.title, field_title);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is final, so it is attached once, on a full rebind.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
