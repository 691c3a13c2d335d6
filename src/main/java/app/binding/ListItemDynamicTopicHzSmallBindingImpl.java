/*
 * Drives a small topic row. executeBindings shows the current item's image and title, and a click
 * on the root layout reaches onClick through clickListener, which forwards item and tab to
 * listener. Each setter stores a value, ORs its bit into dirtyFlags under the object lock and
 * requests a rebind. invalidateAll, run at the end of the constructor, is the only source of bit
 * 16, so it is the only path that attaches the click listener.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import listeners.ItemClickListener;
import callback.BindingClickListener;

/**
 * Dirty bits: 1 tab, 2 item, 4 position, 8 listener, 16 full invalidation. Only item and
 * invalidation touch the views; the others are read when the row is clicked.
 */
public final class ListItemDynamicTopicHzSmallBindingImpl extends ListItemDynamicTopicHzSmallBinding implements BindingClickListener.ClickCallback {

    /**
     * Starts with all bits set. The constructor's invalidateAll() replaces this with 16 before any
     * binding pass runs.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final BindingClickListener clickListener;

    public ListItemDynamicTopicHzSmallBindingImpl(DataBindingComponent component, View root) {
        // Three slots and no id map: root, image and title all come from binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ListItemDynamicTopicHzSmallBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // bindings[1] must be the image view and bindings[2] the title view, as mapBindings filled
        // them from the layout tags.
        super(component, root, (ImageFilterView) bindings[1], (MaterialTextView) bindings[2]);
        this.imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Lets the library look this binding up from the root view.
        root.setTag(R.id.dataBinding, this);
        // Id 1 comes back in onClick, which does not branch on it because this row has a single
        // clickable view.
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        Tab currentTab = this.tab;
        TopicItem item = this.item;
        Integer position = this.position;
        // Tab, item and listener are read at click time, so setting them later needs no rebind. A
        // null listener makes the click a no-op.
        ItemClickListener itemListener = this.listener;
        if (itemListener != null) {
            // Throws NullPointerException if position is null while a listener is set. The unboxed
            // value is not used otherwise.
            position.intValue();
            itemListener.onItemClick(item, currentTab);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The snapshot and the clear happen together, so bits set after this point trigger
            // another pass instead of being wiped.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitle = null;
        String itemImage = null;
        final TopicItem currentItem = this.item;
        // 0x12 = 16 | 2. setTab alone gives 1 & 0x12 = 0, so the views are left untouched.
        final long itemDirty = 0x12L & dirty;
        // When the mask matches but the item is null, title and image stay null and are still
        // pushed to the views below.
        if (itemDirty != 0 && currentItem != null) {
            itemTitle = currentItem.getTitle();
            itemImage = currentItem.getImage();
        }
        if (itemDirty != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.imageView, itemImage, null, true);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        // The row listener is attached only on full invalidation. It reads fields on every click,
        // so it never needs reattaching.
        if ((dirty & 0x10L) != 0L)
            this.rootLayout.setOnClickListener(clickListener);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier pending bits are dropped. Bit 16 on its
            // own already covers the views and the listener.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4L;
        }
        // Notifies property-change callbacks on this binding before the rebind is requested.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setItem(TopicItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setListener(ItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 8L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTab(Tab tab) {
        this.tab = tab;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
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
