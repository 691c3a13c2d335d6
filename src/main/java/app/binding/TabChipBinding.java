package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import callback.BindingClickListener;
import listeners.TabClickListener;

/**
 * Binds a Tab to a chip. The flag bits are 0x1 for the tab, 0x2 for position, 0x4 for the listener
 * and 0x8 for the initial pass.
 */
public final class TabChipBinding extends TabCloudBinding implements BindingClickListener.ClickCallback {

    public long mDirtyFlags = -1L;
    // views
    public final Chip chip;
    /**
     * onClick ignores its int argument, so every click reaches the same handler.
     */
    public final BindingClickListener chipClickListener;

    public TabChipBinding(DataBindingComponent bindingComponent, View view) {
        super(view, bindingComponent);
        final Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        this.chip = (Chip) bindings[0];
        this.chip.setTag(null);

        view.setTag(R.id.dataBinding, this);

        this.chipClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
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

        // 0x9 covers a tab change and the initial pass: invalidateAll() sets 0x8, and 0x8 & 0x9 = 0x8. A null
        // tab gives a null title.
        if ((dirtyFlags & 0x9L) != 0) {
            if (tab != null) {
                // read tab.title
                tabTitle = tab.getTitle();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.chip, tabTitle);
        }
        // The click listener is attached only on the initial pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.chip.setOnClickListener(this.chipClickListener);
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
            // Assigns rather than ORs, so bits raised earlier are dropped. 0x8 alone still makes
            // executeBindings() bind everything it handles.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setPosition(Integer Position) {
        this.mPosition = Position;
        // The bit is raised under the same lock executeBindings() uses to read and clear, so a bit set during a
        // pass survives for the next one. executeBindings() never reads position; only onClick does.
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
