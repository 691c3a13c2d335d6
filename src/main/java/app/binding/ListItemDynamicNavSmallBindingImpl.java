/*
 * Binds a Tab's icon and title into a row and forwards root taps to a TabClickListener along with
 * the current tab and position. Setters store a value, OR a bit into dirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears the bits, rebinds the views on bit 0x1 or
 * 0x8, and attaches the click handler on 0x8. invalidateAll runs last in the constructor, so the
 * first pass does both.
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
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import callback.BindingClickListener;
import listeners.TabClickListener;

/**
 * Same as the other tab row binding, except the title is shown exactly as received, with no
 * trimming.
 */
public final class ListItemDynamicNavSmallBindingImpl extends ListItemDynamicNavSmallBinding implements BindingClickListener.ClickCallback {

    /**
     * Slot 0 of the mapped views, and the view that receives taps.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The view-side handler attached to rootLayout. The TabClickListener that taps reach is the
     * inherited field listener.
     */
    public final BindingClickListener clickListener;

    /**
     * Pending-change bits: 0x1 tab, 0x2 position, 0x4 listener, 0x8 full rebind. The value -1
     * marks every bit dirty until invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    public ListItemDynamicNavSmallBindingImpl(DataBindingComponent bindingComponent, View viewRoot) {
        // Three views are mapped: 0 root, 1 icon, 2 title.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 3, null, null));
    }

    private ListItemDynamicNavSmallBindingImpl(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot,
                (ImageFilterView) bindings[1],
                (MaterialTextView) bindings[2]
        );
        // The tags used to find the mapped views are cleared after mapping.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);

        // Registers this binding on the root under R.id.dataBinding.
        viewRoot.setTag(R.id.dataBinding, this);

        // Source id 1. onClick ignores it because there is only one click source.
        this.clickListener = new BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which both masks in executeBindings() match.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any bit counts, including 0x2 and 0x4, which change no view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The value is stored before the bit is set, so a pass that sees 0x2 reads it. 0x2 alone binds
     * nothing.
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
     * 0x4 drives no view update. The next tap uses the new listener.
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
        // Fields are read into locals once. A null tab or position goes to the listener unchanged.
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
            // Read and clear under the lock, so a change made during the rebind is kept for the
            // next pass.
            dirtyFlags = 0;
        }
        // Read once, so the title and the URL in this pass come from the same Tab.
        final Tab itemModel = tab;
        // 0x9 means the tab changed or a full rebind. A null tab leaves both values null.
        if ((dirty & 0x9L) != 0 && itemModel != null) {
            tabTitle = itemModel.getTitle();
            imageUrl = itemModel.getIcon();
        } else {
            tabTitle = null;
            imageUrl = null;
        }

        // Example: dirty 0x1 (setTab only) gives 0x1 & 0x9 = 0x1, so both views are bound but the
        // 0x8 test below fails. Dirty 0x2 passes neither mask.
        if ((dirty & 0x9L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.icon,
                    imageUrl,
                    null,
                    true
            );
            // With a null tab, the icon and title are set to null, which clears a reused row.
            TextBindingAdapter.setText(this.title, tabTitle);
        }
        if ((dirty & 0x8L) != 0) {
            // Attached once. The listener reads the current tab, position and listener on each
            // click.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Returns false for every id, so only the typed setters set these variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, because the constructor passes 0, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
