/*
 * Wires the main activity layout's four views into its binding. A static id table and mapBindings
 * fill a four-slot array, and the private constructor casts each slot into the base class's
 * fields. With no variables, the dirty flag only records that the first pass is still due:
 * invalidateAll sets it, requestRebind schedules executeBindings, and that pass clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ellevo.urdu.R;

import databinding.ActivityMainBinding;

/**
 * Binding of activity_main with no variables. Slot 0 is the DrawerLayout root, found by its tag;
 * slots 1 to 3 are found by id.
 */
public final class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding reads as pending; the constructor's invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.navHostContainer, 1);
        sViewsWithIds.put(R.id.bnvContainerMain, 2);
        sViewsWithIds.put(R.id.nvContainerHome, 3);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root at slot 0 plus three id slots. For example, bnvContainerMain
        // lands at index 2 and is cast to BottomNavigationView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BottomNavigationView) bindings[2],
                (DrawerLayout) bindings[0],
                (FragmentContainerView) bindings[1],
                (NavigationView) bindings[3]);
        // Clears the tag on the root DrawerLayout that mapBindings used to locate it.
        this.drawerLayout.setTag(null);
        // The drawer's header layout is inflated by the NavigationView; it is bound here so that
        // DataBindingUtil.getBinding finds its binding.
        DataBindingUtil.bind(this.nvContainerHome.getHeaderView(0));
        // Stores this binding on the root under R.id.dataBinding, so
        // DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
