/*
 * Holds the settings screen's views, found by slot, and binds no data to them. The constructor
 * maps 19 slots and passes the cards, lists, switch, toolbar and dividers to the superclass. It
 * then clears the layout tags and tags the root with this binding. Its invalidateAll() call sets
 * the single flag, and the next executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ellevo.urdu.R;

public final class SettingsBindingImpl extends SettingsBinding {

    /**
     * Gives each listed view id a fixed slot, 1 to 18; slot 0 is the root NestedScrollView, which
     * is not passed to the superclass.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.toolbar_Settings, 1);
        idMap.put(R.id.view_1_Settings, 2);
        idMap.put(R.id.mtv_general_Settings, 3);
        idMap.put(R.id.rv_general_Settings, 4);
        idMap.put(R.id.mtv_change_theme_Settings, 5);
        idMap.put(R.id.mcv_system_Settings, 6);
        idMap.put(R.id.mcv_light_Settings, 7);
        idMap.put(R.id.mcv_dark_Settings, 8);
        idMap.put(R.id.sm_dynamic_theme_Settings, 9);
        idMap.put(R.id.view_2_Settings, 10);
        idMap.put(R.id.mtv_news_settings, 11);
        idMap.put(R.id.rv_news_Settings, 12);
        idMap.put(R.id.view_3_Settings, 13);
        idMap.put(R.id.mtv_connect_settings, 14);
        idMap.put(R.id.rv_connect_Settings, 15);
        idMap.put(R.id.view_4_Settings, 16);
        idMap.put(R.id.mtv_about_settings, 17);
        idMap.put(R.id.rv_about_Settings, 18);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots cover indexes 0 to 18, with no included layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, idMap));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, which does not
        // follow slot order: the dark, light and system cards come from slots 8, 7 and 6.
        super(bindingComponent, root,
                (MaterialCardView) bindings[8],
                (MaterialCardView) bindings[7],
                (MaterialCardView) bindings[6],
                (RecyclerView) bindings[18],
                (RecyclerView) bindings[15],
                (RecyclerView) bindings[4],
                (RecyclerView) bindings[12],
                (MaterialSwitch) bindings[9],
                (MaterialToolbar) bindings[1],
                (View) bindings[2],
                (View) bindings[10],
                (View) bindings[13],
                (View) bindings[16]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all a pass does here, so hasPendingBindings() reports false until invalidateAll() runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses; any non-zero value means a pass is pending.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }
}
