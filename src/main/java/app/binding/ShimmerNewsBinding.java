/*
 * Binds a shimmer placeholder layout through the data binding runtime, with a single root view and
 * a single dirty bit. The constructor maps the layout into a one-slot array, tags the root with
 * this binding and marks it dirty. Afterwards invalidateAll sets the bit, executeBindings clears
 * it and hasPendingBindings reports it.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ellevo.urdu.R;

/**
 * Binding for a static shimmer placeholder with no variables, so executeBindings() has nothing to set beyond
 * clearing the flag.
 */
public final class ShimmerNewsBinding extends BaseDataBinding {

    public long dirtyFlags;

    public ShimmerNewsBinding(DataBindingComponent dataBindingComponent, View view) {
        // One slot with no includes and no ID map, so bindings[0] is the root ConstraintLayout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private ShimmerNewsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, dataBindingComponent);
        // -1 keeps it dirty until invalidateAll() sets the single bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the view, so a later lookup on the same view returns this
        // instance instead of building a new one.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
