/*
 * Creates the news language binding. idMap assigns seven ids to slots 1 to 7, mapBindings fills an
 * eight-slot array from the inflated root, and the private constructor passes five of those slots
 * to the base class. The title and body text at slots 3 and 4 are mapped but not kept as fields.
 * The constructor then tags the root and calls invalidateAll, so one pass is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ellevo.urdu.R;

/**
 * There are no bound variables, so executeBindings() only clears the flag.
 */
public final class FragmentNewsLanguageBindingImpl extends FragmentNewsLanguageBinding {

    /**
     * Slots 1 to 7 are found by id and slot 0, the root ConstraintLayout, by its tag.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * All bits are set at construction; invalidateAll immediately reduces this to 1.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.ifv_switch_News_Language, 1);
        idMap.put(R.id.cl_first_time_News_Language, 2);
        idMap.put(R.id.mtv_title_News_Language, 3);
        idMap.put(R.id.mtv_body_News_Language, 4);
        idMap.put(R.id.rv_languages_News_Language, 5);
        idMap.put(R.id.mb_action_News_Language, 6);
        idMap.put(R.id.progressBar_News_Language, 7);
    }

    public FragmentNewsLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idMap));
    }

    private FragmentNewsLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its parameter order: 6 action button, 2 first-time layout, 7
        // progress bar, 5 list, 1 switch button.
        super(bindingComponent, root,
                (MaterialButton) bindings[6],
                (ConstraintLayout) bindings[2],
                (ProgressBar) bindings[7],
                (RecyclerView) bindings[5],
                (ImageFilterView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding finds it.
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requests a pass instead of running one, so repeated invalidations before the next frame
        // collapse into a single executeBindings.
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
