/*
 * Binds a layout whose root is a ConstraintLayout holding one RecyclerView, and hands that list to
 * the RecyclerViewBinding parent. The public constructor maps the view tree into a two-slot array.
 * The private constructor unpacks that array, registers the binding on the root and marks
 * everything dirty. No variables are bound, so executeBindings only clears dirtyFlags, and
 * hasPendingBindings reports true until that has happened.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevo.urdu.R;

public final class DynamicNavBinding extends RecyclerViewBinding {

    /**
     * Keyed by view id; the RecyclerView goes to slot 1, and slot 0 holds the root layout, which
     * the private constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        viewIndexMap.put(R.id.rv_list_Dynamic_Nav, 1);
    }

    public DynamicNavBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIndexMap));
    }

    private DynamicNavBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (RecyclerView) bindings[1]);
        final ConstraintLayout constraintlayout = ((ConstraintLayout) bindings[0]);
        constraintlayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
