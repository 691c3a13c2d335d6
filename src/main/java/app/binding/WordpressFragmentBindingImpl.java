/*
 * Concrete binding for the topic news screen layout, built from a 14-slot array that mapBindings
 * fills by walking the root view. The static tables put three included layouts into slots 3 to 5
 * and eight id'd views into slots 6 to 13. The constructor passes the slots to the base class,
 * then registers the three included bindings as children. The layout binds no variables of its
 * own, so the pending check, invalidation and execution each handle this binding's flag and then
 * the large shimmer, small shimmer and no-internet bindings, in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;

public final class WordpressFragmentBindingImpl extends WordpressFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] includedLayouts0 = {"bottom_sheet_no_internet"};
                // The first argument of each setIncludes call is the slot of the parent view: the
                // no-internet sheet is included inside the root (slot 0) and lands in slot 5,
                // while the large and small shimmer layouts sit inside the frames at slots 1 and 2
                // and land in slots 3 and 4.
                sIncludes.setIncludes(0, includedLayouts0, new int[]{5}, new int[]{R.layout.bottom_sheet_no_internet});
        String[] includedLayouts1 = {"shimmer_wordpress_news"};
                sIncludes.setIncludes(1, includedLayouts1, new int[]{3}, new int[]{R.layout.shimmer_wordpress_news});
        String[] includedLayouts2 = {"shimmer_wordpress_news_small"};
                sIncludes.setIncludes(2, includedLayouts2, new int[]{4}, new int[]{R.layout.shimmer_wordpress_news_small});
        // Views with only an id get slots from this map; for example R.id.rv_news_Wordpress gives
        // slot 11, which the constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_Wordpress, 6);
        sViewsWithIds.put(R.id.hsv_scroll_Wordpress, 7);
        sViewsWithIds.put(R.id.cg_topics_Wordpress, 8);
        sViewsWithIds.put(R.id.ifv_edit_Wordpress, 9);
        sViewsWithIds.put(R.id.srl_refresh_Wordpress, 10);
        sViewsWithIds.put(R.id.rv_news_Wordpress, 11);
        sViewsWithIds.put(R.id.fab_tap_to_update_Wordpress, 12);
        sViewsWithIds.put(R.id.mtv_empty_Wordpress, 13);
    }

    public final BaseDataBinding includedShimmerLarge;
    public final ShimmerWordpressNewsSmallBinding includedShimmerSmall;
    public long mDirtyFlags = -1L;

    public WordpressFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WordpressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ChipGroup) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ExtendedFloatingActionButton) bindings[12]
            , (HorizontalScrollView) bindings[7]
            , (ImageFilterView) bindings[9]
            , (ButtonsProgressBaseBinding) bindings[5]
            , (MaterialTextView) bindings[13]
            , (RecyclerView) bindings[11]
            , (ShimmerFrameLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[10]
            , (MaterialToolbar) bindings[6]
            );
        this.rootLayout.setTag(null);
        ViewDataBinding containedBindings0 = this.includedNoInternet;
        if (containedBindings0 != null) {
            setContainedBinding(containedBindings0);
        }
        // This is not passed to the base class, so this subclass is the only holder of the two
        // shimmer bindings.
        this.includedShimmerLarge = (BaseDataBinding) bindings[3];
        if (this.includedShimmerLarge != null) {
            setContainedBinding(this.includedShimmerLarge);
        }
        this.includedShimmerSmall = (ShimmerWordpressNewsSmallBinding) bindings[4];
        if (this.includedShimmerSmall != null) {
            setContainedBinding(this.includedShimmerSmall);
        }
        // These frames are mapped because they host the shimmer includes; their tags are cleared
        // just like the root's.
        this.shimmerLarge.setTag(null);
        this.shimmerSmall.setTag(null);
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
        // This binding's own flags are checked first, under the lock; the children are queried
        // outside it, and any child with pending work makes the answer true.
        if (this.includedShimmerLarge.hasPendingBindings()) {
            return true;
        }
        if (this.includedShimmerSmall.hasPendingBindings()) {
            return true;
        }
        if (this.includedNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x2, the full-rebind bit here, and then invalidates each child;
                // requestRebind runs only after all three children are marked dirty.
                mDirtyFlags = 0x2L;
        }
        this.includedShimmerLarge.invalidateAll();
        this.includedShimmerSmall.invalidateAll();
        this.includedNoInternet.invalidateAll();

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no views of its own to update. Each included binding is executed in turn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedShimmerLarge);
        executeBindingsOn(this.includedShimmerSmall);
        executeBindingsOn(this.includedNoInternet);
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
