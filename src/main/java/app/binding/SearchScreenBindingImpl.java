/*
 * Binds the search screen layout and the no-internet sheet included in it. The public constructor
 * maps thirteen slots using sIncludes and sViewsWithIds. The private constructor passes them to
 * SearchScreenBinding and registers the sheet as a contained binding. From then on,
 * invalidateAll(), hasPendingBindings() and executeBindings() each act on this binding's flags and
 * then on the sheet's binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;

public final class SearchScreenBindingImpl extends SearchScreenBinding {

    public long dirtyFlags;

    public SearchScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 slots: 0 is the root, 1 is the included sheet, and 2 to 12 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }


    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        // Inside slot 0, the bottom_sheet_no_internet include fills slot 1, which is why
        // bindings[1] is a binding rather than a View.
        includedLayouts.setIncludes(0, new String[]{"bottom_sheet_no_internet"}, new int[]{1}, new int[]{R.layout.bottom_sheet_no_internet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_loading, 2);
        sViewsWithIds.put(R.id.ifv_back_Search, 3);
        sViewsWithIds.put(R.id.searchView_Search, 4);
        sViewsWithIds.put(R.id.divider_1_Search, 5);
        sViewsWithIds.put(R.id.srl_refresh_Search, 6);
        sViewsWithIds.put(R.id.rv_news_Search, 7);
        sViewsWithIds.put(R.id.cl_recent_Search, 8);
        sViewsWithIds.put(R.id.mtv_recent_search_Search, 9);
        sViewsWithIds.put(R.id.mb_clear_Search, 10);
        sViewsWithIds.put(R.id.rv_list_Search, 11);
        sViewsWithIds.put(R.id.mtv_no_data_found_Search, 12);
    }

    // Receives the views already mapped by the public constructor
    private SearchScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[8], (View) bindings[5], (ImageFilterView) bindings[3], (ButtonsProgressBaseBinding) bindings[1], (MaterialButton) bindings[10], (MaterialTextView) bindings[12], (ProgressBar) bindings[2], (RecyclerView) bindings[11], (RecyclerView) bindings[7], (SearchView) bindings[4], (SwipeRefreshLayout) bindings[6]);
        this.dirtyFlags = -1L;
        // Slot 9 is not passed to the parent and is held only in this local.
        MaterialTextView recentSearchText = (MaterialTextView) bindings[9];
        // Links the included no-internet layout to this binding
        ViewDataBinding includedBinding = this.noInternetLayout;
        if (includedBinding != null) {
            // Registers the sheet's binding as contained in this one, as ViewDataBinding expects
            // for included layouts.
            setContainedBinding(includedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The sheet's flags are checked outside the lock, after this binding's own flag.
        if (this.noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Nothing of its own is bound; this runs any pending bindings of the included sheet.
        executeBindingsOn(this.noInternetLayout);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding sets; executeBindings() does not test it and
            // just clears it.
            this.dirtyFlags = 2L;
        }
        // Calls invalidateAll() on the included sheet as well, so its flags are set along with this binding's.
        this.noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
