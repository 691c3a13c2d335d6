/*
 * Binds a divider layout whose root is the MaterialDivider itself, so only one slot is mapped. The
 * constructor stores the binding on the root and marks one pass pending. All methods share only
 * the dirty flag, and they touch it under this object's lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.divider.MaterialDivider;
import com.ellevo.urdu.R;

/**
 * Divider layout with no variables. executeBindings() only clears the flags, so the divider is never updated
 * after inflation.
 */
public final class ViewDividerSmallBindingImpl extends BaseDataBinding {

    public long mDirtyFlags = -1L;

    public ViewDividerSmallBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The argument order is view first, then binding component, as BaseDataBinding takes them.
        super(view, bindingComponent);
        // A count of 1 with no id map collects just the root. The cast below throws
        // ClassCastException if the root is some other view type.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        ((MaterialDivider) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // A nonzero flag makes hasPendingBindings() report a pending pass until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for any id: there are no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
