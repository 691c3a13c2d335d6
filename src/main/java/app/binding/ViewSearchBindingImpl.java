/*
 * Builds the search bar binding from an inflated layout. The public constructor maps the root and
 * two ids into three slots, and the private one hands the overlay and the root frame to the
 * superclass. The search view is only cast, not kept. A single dirty flag, always read and written
 * under this object's lock, links invalidateAll(), executeBindings() and hasPendingBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellevo.urdu.R;

public final class ViewSearchBindingImpl extends ViewSearchBinding {

    /**
     * Zero until the private constructor sets it to -1; invalidateAll() then leaves 1.
     */
    public long dirtyFlags;

    public ViewSearchBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Asks for 3 slots: the root at 0 plus the two ids mapped below. An index above 2 needs a
        // larger count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes into the bindings array. The private constructor reads slot
        // 1 as SearchView and slot 2 as the click view.
        sViewsWithIds.put(R.id.sv_search_View_Search, 1);
        sViewsWithIds.put(R.id.click_View_Search, 2);
    }

    // Receives the views already mapped by the public constructor
    private ViewSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so frameLayout is the layout's root and that root must be a
        // FrameLayout. Slot 2 becomes clickOverlay.
        super(bindingComponent, root, (View) bindings[2], (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        SearchView searchView = (SearchView) bindings[1];
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() replaces the -1 set above with 1, so hasPendingBindings() reports pending work until executeBindings() clears it.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The layout binds no variables, so one bit is enough, and executeBindings() only clears it.
            this.dirtyFlags = 1L;
        }

        // Asks the base class to schedule a pass, which runs executeBindings().
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing; the id and the value are ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
