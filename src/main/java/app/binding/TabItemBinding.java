/*
 * Renders a tab row's icon and title and forwards taps on its container to a listener with the tab
 * and position current at tap time. Each setter stores its value, raises a dirty bit under the
 * object's lock and requests a rebind. executeBindings() takes and clears the bits under that lock
 * and updates the views those bits cover. Only the tab bit and the initial bit change views.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import callback.BindingClickListener;
import listeners.TabClickListener;

public final class TabItemBinding extends TabItemBaseBinding implements BindingClickListener.ClickCallback {

    /**
     * Initially all ones; the constructor's invalidateAll() sets it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout container;
    public final BindingClickListener clickListener;

    public TabItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    /**
     * Slot 0 is the container, 1 the image and 2 the title, matching the base constructor's
     * image-then-title order.
     */
    private TabItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (ImageFilterView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Values are read at tap time, so the listener gets the latest setTab() and setPosition()
        // values; with no listener the tap is dropped.
        Tab tab = mTab;
        Integer position = mPosition;
        TabClickListener listener = mListener;
        if (listener != null) {
            listener.onTabClick(tab, position);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Tab tab = mTab;
        String tabTitle = null;
        String tabIcon = null;

        // 0x1 is a tab change and 0x8 the initial pass. Example: after invalidateAll() the flags
        // are 0x8, and 0x8 & 0x9 = 0x8, so the icon, title and click listener are all bound; a
        // later setTab() raises only 0x1, which rebinds the icon and title but not the listener.
        if ((dirtyFlags & 0x9L) != 0) {
            if (tab != null) {
                // read tab.title
                tabTitle = tab.getTitle();
                // read tab.icon
                tabIcon = tab.getIcon();
            }
        }
        // Applied even when tab is null, so a cleared tab resets the icon and title to null
        // instead of keeping the old ones.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.imageView, tabIcon, null, true);
            TextBindingAdapter.setText(this.titleView, tabTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. 0x8 alone still makes executeBindings() bind
            // everything it handles.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setPosition(Integer Position) {
        this.mPosition = Position;
        // The field is assigned before the bit is raised under the lock executeBindings() uses, so a pass that
        // sees the bit also reads the new value.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTab(Tab Tab) {
        this.mTab = Tab;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setListener(TabClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x4 lies outside both masks, so a new listener changes no view; onClick reads it
            // when the tap comes.
            mDirtyFlags |= 0x4L;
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
