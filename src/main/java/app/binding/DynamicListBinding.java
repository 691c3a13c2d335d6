/*
 * Binds a news list screen whose root holds an included no-internet sheet, a progress bar, a
 * swipe-to-refresh container and a recycler view. The static tables tell mapBindings which slot
 * each view or include fills. The private constructor hands those slots to the base class and
 * registers the sheet as a child. The layout binds no variables of its own, so the pending check,
 * invalidation and execution set or clear this binding's flag and pass the work on to the sheet.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellevo.urdu.R;

public final class DynamicListBinding extends NewsListBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 5 slots. Slot 1 holds the sheet, which the constructor casts to
        // ButtonsProgressBaseBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includedLayouts0 = {"bottom_sheet_no_internet"};
                sIncludes.setIncludes(0, includedLayouts0, new int[]{1}
            ,new int[]{R.layout.bottom_sheet_no_internet});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id get fixed slots from this map; for example
        // R.id.srl_refresh_Dynamic fills slot 3, which the constructor casts to
        // SwipeRefreshLayout.
        sViewsWithIds.put(R.id.progress_loading, 2);
        sViewsWithIds.put(R.id.srl_refresh_Dynamic, 3);
        sViewsWithIds.put(R.id.rv_parent_Dynamic, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x2, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public DynamicListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DynamicListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ButtonsProgressBaseBinding) bindings[1]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        // Registers the sheet as a child so its rebinds are routed through this binding; this runs
        // before invalidateAll below, which calls into the sheet.
        setContainedBinding(this.noInternetSheet);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.noInternetSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        this.noInternetSheet.invalidateAll();

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.noInternetSheet);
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
