/*
 * Concrete story-list binding. It maps the screen's views and one included layout, registers the
 * include's binding as contained, and forwards invalidation, pending checks and execution to that
 * binding. The screen has no variables of its own, so its flag only records that a pass is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;

public final class StoryListBindingImpl extends StoryListBinding {

    /**
     * Seven slots in all; the include table below puts the bottom_sheet_no_internet binding into
     * slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        final String[] libIncludes = {"bottom_sheet_no_internet"};
        final int[] libIncludeIds = {R.layout.bottom_sheet_no_internet};
        // Index 1 is the view that holds the include, and slot 2 receives the include's binding.
        includedLayouts.setIncludes(1, libIncludes, new int[]{2}, libIncludeIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_story, 3);
        sViewsWithIds.put(R.id.rv_list_Story, 4);
        sViewsWithIds.put(R.id.progressBar_Story, 5);
        sViewsWithIds.put(R.id.mtv_no_story_found_Story, 6);
    }

    public long simpleFlags = -1;

    public StoryListBindingImpl(DataBindingComponent bindingComponent, View viewRoot) {
        // The five views outside the include are found by id through sViewsWithIds, in slots 3 to
        // 6.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 7,
                includedLayouts,
                sViewsWithIds
        ));
    }

    private StoryListBindingImpl(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot,
                (ButtonsProgressBaseBinding) bindings[2],
                (MaterialTextView) bindings[6],
                (ProgressBar) bindings[5],
                (RecyclerView) bindings[4],
                (MaterialToolbar) bindings[3]
        );
        // Registering the include as contained ties its rebinds to this binding.
        if (this.noInternetInclude != null) {
            setContainedBinding(this.noInternetInclude);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        viewRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; 0x2 is the only bit this class sets.
            simpleFlags = 0x2L;
        }
        // The include is invalidated too, so both bindings are re-run on the next pass.
        noInternetInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (simpleFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the whole screen.
        if (noInternetInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            simpleFlags = 0;
        }
        // The include's pending bindings run within this same pass.
        executeBindingsOn(this.noInternetInclude);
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
