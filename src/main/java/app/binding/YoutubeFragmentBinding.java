/*
 * Binds the YouTube list screen: a toolbar, a swipe-refresh container, a RecyclerView, a shimmer
 * container and two included layouts. The static tables tell mapBindings which slot of a
 * seven-entry array each view or included binding lands in. The constructor passes those slots to
 * the parent, registers both includes as child bindings and tags the root. invalidateAll,
 * executeBindings and hasPendingBindings each act on this binding first and then on both includes.
 * This binding keeps no variables of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ellevo.urdu.R;

public final class YoutubeFragmentBinding extends ShimmerListBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Included shimmer binding taken from slot 2, held as a BaseDataBinding.
     */
    public final BaseDataBinding shimmerNewsBinding;
    /**
     * Starts as -1 (all bits set), so the binding counts as dirty until invalidateAll() overwrites it with 2.
     */
    public long dirtyFlags = -1;

    static {
        // Seven slots in total. Slot 0 is the root, 1 the shimmer frame, 2 and 3 the includes, and
        // 4 to 6 the views with IDs.
        includes = new ViewDataBinding.IncludedLayouts(7);
        String[] noInternetLayouts = {"bottom_sheet_no_internet"};
        // The no-internet sheet is included inside the view at slot 0 (the root), and its binding
        // goes into slot 3.
        includes.setIncludes(0, noInternetLayouts, new int[]{3}, new int[]{R.layout.bottom_sheet_no_internet});
        String[] shimmerLayouts = {"shimmer_wordpress_news"};
        // The shimmer layout is included inside the view at slot 1 (the shimmer frame), and its
        // binding goes into slot 2.
        includes.setIncludes(1, shimmerLayouts, new int[]{2}, new int[]{R.layout.shimmer_wordpress_news});
        sViewsWithIds = new SparseIntArray();
        // Views that have an ID but no binding expressions, mapped to slots 4, 5 and 6.
        sViewsWithIds.put(R.id.toolbar_Youtube, 4);
        sViewsWithIds.put(R.id.srl_refresh_Youtube, 5);
        sViewsWithIds.put(R.id.rv_videos_Youtube, 6);
    }

    public YoutubeFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includes, sViewsWithIds));
    }

    private YoutubeFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 holds the no-internet include's binding, cast to ButtonsProgressBaseBinding for
        // the parent.
        super(dataBindingComponent, view, (ButtonsProgressBaseBinding) bindings[3], (RecyclerView) bindings[6], (ShimmerFrameLayout) bindings[1], (SwipeRefreshLayout) bindings[5], (MaterialToolbar) bindings[4]);
        // The null guards here and below apply only in the constructor. invalidateAll and
        // hasPendingBindings call both includes without a check, so both must be present.
        if (this.includedState != null) {
            setContainedBinding(this.includedState);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shimmerNewsBinding = (BaseDataBinding) bindings[2];
        if (this.shimmerNewsBinding != null) {
            setContainedBinding(this.shimmerNewsBinding);
        }
        this.shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, because invalidateAll() touches shimmerNewsBinding and
        // includedState.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the dirty flag needs clearing locally, because the actual work here is running
            // the two child bindings.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.shimmerNewsBinding);
        executeBindingsOn(this.includedState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or either include still has pending bindings.
        return this.shimmerNewsBinding.hasPendingBindings() || this.includedState.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty until executeBindings resets it to 0.
            this.dirtyFlags = 2L;
        }
        // Children are marked dirty before the rebind is requested, so the next executeBindings
        // also runs them.
        this.shimmerNewsBinding.invalidateAll();
        this.includedState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
