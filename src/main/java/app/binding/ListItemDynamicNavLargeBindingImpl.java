/*
 * Setters store a value, set a dirty bit under the lock and request a rebind. executeBindings
 * takes and clears the bits, updates the icon and the trimmed title for a tab change or a full
 * rebind, and attaches the root click handler only on a full rebind. The constructor maps three
 * views, registers itself on the root and ends with invalidateAll. Taps go through the
 * BindingClickListener to onClick, which hands the current tab and position to the listener.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;

import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import callback.BindingClickListener;
import listeners.TabClickListener;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

/**
 * Binds one tab row. It shows the tab's trimmed title and its icon URL, and a tap on the root
 * reports the tab and its position to the listener.
 */
public final class ListItemDynamicNavLargeBindingImpl extends ListItemDynamicNavLargeBinding implements BindingClickListener.ClickCallback {

    /**
     * Slot 0 of the mapped views, and the view that is tapped.
     */
    public final ConstraintLayout rootLayout;
    /**
     * This is the view-side handler attached to rootLayout. The TabClickListener that receives
     * taps is the inherited field listener.
     */
    public final BindingClickListener clickListener;

    /**
     * Pending-change bits: 0x1 tab, 0x2 position, 0x4 listener, 0x8 full rebind. The value -1
     * marks every bit dirty until invalidateAll() resets it.
     */
    public long dirtyFlags = -1;

    public ListItemDynamicNavLargeBindingImpl(DataBindingComponent bindingComponent, View viewRoot) {
        // Three views are mapped: index 0 is the root, 1 the icon and 2 the title.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 3, null, null));
    }

    private ListItemDynamicNavLargeBindingImpl(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot,
                (ImageFilterView) bindings[1],
                (MaterialTextView) bindings[2]
        );
        // The tags used to locate the mapped views are cleared once mapping is done.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);

        // Registers this binding on the root under R.id.dataBinding.
        viewRoot.setTag(R.id.dataBinding, this);

        // Source id 1. onClick ignores the id because this row has only one click source.
        this.clickListener = new BindingClickListener(this, 1);

        // Runs last, so the full rebind starts only after every field above is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier pending bits are replaced by the full-rebind
            // bit. Both masks in executeBindings() match that bit.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True for any bit, so setPosition or setListener alone reports pending work even though the
     * next pass updates no view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The value is stored before the bit is set, so a pass that sees 0x2 reads the new value. 0x2
     * drives no view.
     */
    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * 0x1 makes the next pass rebind the icon and the title.
     */
    @Override
    public final void setTab(Tab tab) {
        this.tab = tab;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * 0x4 triggers no view update. The next tap uses the new listener.
     */
    @Override
    public final void setListener(TabClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Fields are read into locals once. A null tab or position is passed on as it is.
        final Tab tabItem = this.tab;
        final Integer positionItem = this.position;
        final TabClickListener clickListener = this.listener;
        if (clickListener != null) {
            clickListener.onTabClick(
                    tabItem,
                    positionItem
            );
        }
    }

    @Override
    public final void executeBindings() {
        String tabTitle;
        String imageUrl;
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Read and clear under the lock. A setter that runs during the rebind then marks its
            // bit for the next pass and is not lost.
            dirtyFlags = 0;
        }
        // Read once, so the title and the URL come from the same Tab even if setTab runs
        // meanwhile.
        final Tab itemModel = tab;
        // 0x9 means the tab changed (0x1) or a full rebind (0x8). A position or listener change
        // alone (0x2, 0x4) binds no view, because onClick reads both when clicked.
        if ((dirty & 0x9L) != 0) {
            tabTitle = null;
            imageUrl = null;
            // With a null tab, both views are bound to null, which clears a reused row.
            if (itemModel != null) {
                tabTitle = itemModel.getTitle();
                imageUrl = itemModel.getIcon();
            }
            // Guards against a null title, on which trim would throw a NullPointerException.
            if (tabTitle != null) {
                // Only the title is trimmed: " News " shows as "News".
                tabTitle = tabTitle.trim();
            }
        } else {
            // Unused in this branch, because the view update below checks the same mask.
            tabTitle = null;
            imageUrl = null;
        }

        // Example: dirty 0x8 after invalidateAll gives 0x8 & 0x9 = 0x8, so both views are bound,
        // and it also passes the 0x8 test below. Dirty 0x6 (position and listener) passes neither
        // mask.
        if ((dirty & 0x9L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.icon,
                    imageUrl,
                    null,
                    true
            );
            TextBindingAdapter.setText(this.title, tabTitle);
        }
        if ((dirty & 0x8L) != 0) {
            // Attached only on a full rebind. The listener reads the current fields on each click,
            // so setListener needs no re-attach.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Returns false for every id, so the variables are set only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, because the constructor passes 0, so there is never a change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
