/*
 * Binds a Tab's icon and title into a row and turns taps on the row's root into TabClickListener
 * calls. Each setter stores its value, ORs a bit into dirtyFlags under this object's lock,
 * notifies and requests a rebind. executeBindings takes a snapshot of the bits, clears them, and
 * updates only the views those bits affect. The constructor maps the views, registers itself on
 * the root and calls invalidateAll last, so the first pass sets the image, the title and the click
 * handler.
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
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import callback.BindingClickListener;
import listeners.TabClickListener;

public final class ListItemDynamicNavHzLargeBindingImpl extends ListItemDynamicNavHzLargeBinding implements BindingClickListener.ClickCallback {

    // bit 1: tab, bit 2: position, bit 4: click listener, bit 8: rebind all
    public long dirtyFlags;
    /**
     * Slot 0 of the mapped views, and the target that receives the row click handler.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor, so every full rebind attaches the same handler object.
     */
    public final BindingClickListener clickHandler;

    public ListItemDynamicNavHzLargeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Asks for 3 slots: the root at 0, the flag image at 1 and the title at 2. No id map is
        // needed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Receives the views already mapped by the public constructor
    private ListItemDynamicNavHzLargeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageFilterView) bindings[1], (MaterialTextView) bindings[2]);
        // Marks everything dirty during construction. invalidateAll at the end replaces this with
        // 8.
        this.dirtyFlags = -1L;
        // The layout tags used to locate the mapped views are cleared once the views are in hand.
        this.tileIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on its root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Index 1 comes back to onClick. There is only one handler, so onClick ignores the index.
        this.clickHandler = new BindingClickListener(this, 1);
        invalidateAll();
    }


    /**
     * Any set bit counts as pending, including bits 2 and 4, which change no view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the title and the image in this pass come from the same Tab even if setTab
        // runs meanwhile.
        Tab currentTab = this.tab;
        String title = null;
        String icon = null;
        // 9 is tab (1) plus rebind-all (8), so the image and title refresh on a new tab or a full
        // rebind. A null tab binds null icon and title.
        if ((flags & 9L) != 0L && currentTab != null) {
            title = currentTab.getTitle();
            icon = currentTab.getIcon();
        }
        // Example: flags 2 (only setPosition) gives 2 & 9 = 0, so neither view is touched. Flags 1
        // gives 1 & 9 = 1, so both views are rebound.
        if ((9L & flags) != 0L) {
            ImageBindingAdapterKt.setImageFromUrl(this.tileIcon, icon, null, true);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((8L & flags) != 0L) {
            // Attached only on a full rebind. A later setClickListener needs no rebind because
            // onClick reads clickListener at tap time.
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops any pending setter bits, but 8 alone passes the 9 mask, so the tab
            // views are still rebound.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * The fields are copied into locals first, so the null check and the call use the same
     * listener.
     */
    @Override
    public final void onClick(int index) {
        Tab currentTab = this.tab;
        Integer currentPosition = this.position;
        TabClickListener listener = this.clickListener;
        if (listener != null) {
            // tab and position are passed as they stand, including null if never set.
            listener.onTabClick(currentTab, currentPosition);
        }
    }


    @Override
    public void setPosition(Integer position) {
        // The value is stored before the dirty bit is raised, so executeBindings() reads the new value once it
        // sees the bit.
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Bit 1 is the only setter bit that makes the next pass touch the image and the title.
     */
    @Override
    public void setTab(Tab tab) {
        this.tab = tab;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Bit 4 is tested by no mask in executeBindings. The new listener takes effect on the next tap
     * without changing any view.
     */
    @Override
    public void setClickListener(TabClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Returns false for every id, so the variables can be set only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, because the constructor passes 0, so there is never a field change
     * to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
