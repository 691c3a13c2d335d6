/*
 * Builds the MainBinding for the main screen: the public constructor maps the root's views into a
 * five-slot array using viewIndexMap, and the private one passes slots 3, 2 and 4 to the parent as
 * tab layout, toolbar and pager. The root CoordinatorLayout sits in slot 0 and the app bar in slot
 * 1. With no bound expressions, the dirty-flag methods only track whether a rebind has run since
 * the last invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.ellevo.urdu.R;

public final class MainBindingImpl extends MainBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * The initial -1 makes hasPendingBindings true until the first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        // These indices must match the casts in the private constructor; changing one side alone
        // gives a ClassCastException or the wrong view in a field.
        viewIndexMap.put(R.id.appBarLayout_Main, 1);
        viewIndexMap.put(R.id.toolbar_Main, 2);
        viewIndexMap.put(R.id.tabLayout_Home, 3);
        viewIndexMap.put(R.id.viewPager_Home, 4);
    }

    public MainBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIndexMap));
    }

    private MainBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TabLayout) bindings[3], (MaterialToolbar) bindings[2], (ViewPager2) bindings[4]);
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        final CoordinatorLayout coordinatorlayout = (CoordinatorLayout) bindings[0];
        coordinatorlayout.setTag(null);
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
            if (this.dirtyFlags != 0)
                return true;
            return false;
        }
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
