/*
 * Binds a saved-items screen made of a toolbar, a RecyclerView and a snackbar view. It has no
 * variables, so each binding pass just clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ellevo.urdu.R;

public final class SavedNewsBinding extends ToolbarRecyclerBaseBinding {

    /**
     * Maps view ids to slots: toolbar 1, recycler 2, snackbar view 3; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.toolbar_Saved, 1);
        viewIndexes.put(R.id.rv_news_Saved, 2);
        viewIndexes.put(R.id.snackBar_View_Saved, 3);
    }
    public long mDirtyFlags = -1L;

    public SavedNewsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIndexes));
    }

    private SavedNewsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes recycler, snackbar view and toolbar in that order, so the
        // slots go in as 2, 3, 1; passing them in slot order would fail with a ClassCastException.
        super(bindingComponent, view
                , (RecyclerView) bindings[2]
                , (View) bindings[3]
                , (MaterialToolbar) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);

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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id but stores nothing, so no setter input affects the
        // views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
