/*
 * Creates the fallback tab's binding. The static viewIndexes table puts the title at slot 1,
 * mapBindings fills a two-slot array, and the private constructor passes the title to the base,
 * clears the root's tag and attaches the binding. invalidateAll sets the one dirty bit and
 * schedules a pass, which executeBindings answers by clearing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ellevo.urdu.R;

public final class FragmentOthersBindingImpl extends FragmentOthersBinding {

    /**
     * Only the title is found by id, at slot 1. Slot 0 is the root, so the array needs 2 slots.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tv_title_Others, 1);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentOthersBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Builds the bindings array first so the title can go to the super constructor, which Java
        // requires to run before anything else.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIndexes));
    }

    private FragmentOthersBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Lets DataBindingUtil.getBinding(view) return this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No variables are bound here, so the pass only clears the flags.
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
        // The flag shares this lock with hasPendingBindings, so a check never reads a half-written
        // long.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
