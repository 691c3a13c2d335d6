/*
 * Fills a tab row from a Tab and forwards row taps to a TabClickListener. Each setter stores its
 * value, ORs a bit into dirtyFlags under the lock, notifies and requests a rebind. executeBindings
 * takes and clears the bits, rebinds the icon and title for bits 1 or 8, and attaches the click
 * handler for bit 8. The constructor ends with invalidateAll, so the first pass does all three
 * steps.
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

/**
 * Binds one language Tab into a row and forwards row clicks to the TabClickListener. Bit 1 marks a
 * new tab, 2 a new position, 4 a new listener and 8 a full rebind.
 */
public final class ListItemDynamicNavHzSmallBindingImpl extends ListItemDynamicNavHzSmallBinding implements BindingClickListener.ClickCallback {

    /**
     * -1 marks everything dirty while the constructor runs, until invalidateAll replaces it with
     * 8.
     */
    public long dirtyFlags = -1L;

    /**
     * Root ConstraintLayout from slot 0, and the view that receives the click handler.
     */
    public final ConstraintLayout layout;

    /**
     * Built once, so each full rebind reattaches the same object.
     */
    public final BindingClickListener rowClickListener;

    public ListItemDynamicNavHzSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No idMap is passed, so all three views (slots 0 to 2) are found by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemDynamicNavHzSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageFilterView) bindings[1],
                (MaterialTextView) bindings[2]);
        // The tags that mapBindings used to find the views are cleared after mapping.
        this.tileIcon.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Created once per binding. The int argument of onClick is never read.
        this.rowClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int position) {
        // Position, tab and listener are read when the click happens, so later setter calls take
        // effect without a rebind. A null listener drops the click, and a null tab or position is
        // passed on as is.
        Integer tabPosition = this.position;
        com.ellevo.urdu.helper.models.retrofits.language.Tab tab = this.tab;
        TabClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = clickListener != null;

        if (clickListenerJavaLangObjectNull) {
            clickListener.onTabClick(tab, tabPosition);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setter racing this pass marks its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String icon = null;
        // Read once, so the title and the icon come from the same Tab.
        com.ellevo.urdu.helper.models.retrofits.language.Tab tab = this.tab;
        String title = null;

        // Mask 0x9 means a new tab (bit 1) or a full rebind (bit 8). Position and listener changes
        // (bits 2 and 4) never reach the views, because only onClick reads them.
        long tabDirty = dirtyFlags & 0x9L;
        if (tabDirty != 0)
            if (tab != null) {
                title = tab.getTitle();
                icon = tab.getIcon();
            }

        // Example: after invalidateAll the flags are 8, so 8 & 9 = 8 binds both views and 8 & 8
        // attaches the handler. Flags of 4 (only setClickListener) pass neither mask, and the pass
        // does nothing.
        if (tabDirty != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.tileIcon, icon, null, true);
            TextBindingAdapter.setText(this.titleText, title);
        }

        // The listener is attached only on a full rebind. It reads the current fields, so it never
        // needs reattaching.
        if ((dirtyFlags & 0x8) != 0)
            this.layout.setOnClickListener(this.rowClickListener);
    }

    /**
     * True for any bit, even for the position and listener bits that update no view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Assigns 8 rather than ORing it in. This drops any pending bits 1, 2 and 4, and bit 8 still
     * triggers everything they would have.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    /**
     * The value is stored before the bit is raised, so a pass that sees bit 2 reads the new value.
     * Bit 2 alone updates no view.
     */
    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        notifyChange();
        requestRebind();
    }

    /**
     * Bit 1 makes the next pass rebind the icon and the title.
     */
    @Override
    public final void setTab(com.ellevo.urdu.helper.models.retrofits.language.Tab tab) {
        this.tab = tab;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyChange();
        requestRebind();
    }

    /**
     * Bit 4 drives no view update. The next tap reads the new listener directly.
     */
    @Override
    public final void setClickListener(TabClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        notifyChange();
        requestRebind();
    }

    /**
     * Returns false for every id, so only the typed setters can set these variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, because the constructor passes 0 fields, so there is no change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
