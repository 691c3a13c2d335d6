/*
 * Each setter records a change as a bit in dirtyFlags under the object lock and requests a rebind,
 * and executeBindings later takes and clears those bits. Only bits 2 and 16 change views, and only
 * bit 16 attaches clickListener to the root layout, whose clicks come back to onClick. Because
 * onClick reads tab, item, position and listener when the click happens, those values can change
 * without reattaching the listener.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import callback.BindingClickListener;
import listeners.ItemClickListener;

/**
 * Binds one topic tile: image and title come from item, and a click is forwarded to listener
 * with item and tab.
 */
public final class ListItemDynamicTopicLargeBindingImpl extends ListItemDynamicTopicLargeBinding implements BindingClickListener.ClickCallback {
    /**
     * Uses callback id 1. onClick has a single path and does not read the id.
     */
    public final BindingClickListener clickListener;
    /**
     * Bits: 1 tab, 2 item, 4 position, 8 listener, 16 full rebind from invalidateAll(). Values start at -1 in
     * the constructor.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override
    public final void onClick(int sourceId) {
        Tab tab = this.tab;
        TopicItem item = this.item;
        Integer currentPosition = this.position;
        ItemClickListener listener = this.listener;
        // Nothing happens on click without a listener. With a listener set, position must be
        // non-null, or unboxing it throws NullPointerException.
        if (listener != null) {
            currentPosition.intValue();
            listener.onItemClick(item, tab);
        }
    }

    public ListItemDynamicTopicLargeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 3 slots from the layout's binding tags, with no view ids and no
        // included layouts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private ListItemDynamicTopicLargeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is cast to the image view and slot 2 to the title view. A layout with other view
        // types fails here.
        super(dataBindingComponent, view, (ImageFilterView) bindings[1], (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding for later lookup.
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll(), so the first executeBindings() pass with bit 16 can attach it.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are read and cleared under the lock. A setter that runs during binding sets
            // its bit again for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String itemImage = null;
        TopicItem item = this.item;
        // Mask 18 is 2|16. setItem gives dirty=2, 18&2=2, so views refresh. setTab gives dirty=1, 18&1=0,
        // so no view changes.
        String title = ((18 & dirty) == 0 || item == null) ? null : item.getTitle();
        // Uses the same mask and null check as title, so title and image are either both read or
        // both left null.
        if (((18 & dirty) != 0) && item != null) {
            itemImage = item.getImage();
        }
        if ((18 & dirty) != 0) {
            // A null item passes a null url and a null title.
            ImageBindingAdapterKt.setImageFromUrl(this.imageView, itemImage, null, true);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Bit 16 comes only from invalidateAll(). The click listener object never changes, so it is attached
        // once per full rebind.
        if ((dirty & 16) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 1, 4 and 8, although executeBindings redraws
            // nothing for them.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 16. Because 16 is inside mask 18, a full rebind also
            // refreshes the image and title.
            this.dirtyFlags = 16L;
        }
        // Schedules executeBindings instead of calling it, so several changes made before it runs
        // share one pass.
        requestRebind();
    }

    @Override
    public final void setPosition(Integer newPosition) {
        this.position = newPosition;
        synchronized (this) {
            // The bit is OR-ed so earlier pending changes are kept. executeBindings() never reads bits 1, 4 or
            // 8, because those values are read only at click time.
            this.dirtyFlags |= 4L;
        }
        // Property-change callbacks are told first. The views follow when the scheduled pass runs.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setItem(TopicItem topicItem) {
        this.item = topicItem;
        synchronized (this) {
            // With bit 2 set, the next pass refreshes the image and title. A null item gives null
            // for both.
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTab(Tab tab) {
        this.tab = tab;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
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
