/*
 * Concrete exit-dialog binding: it finds the dialog's views by id through mapBindings, passes the
 * two buttons to the base class and tags the root view so the binding can be found from it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ellevo.urdu.R;

/**
 * Binding with no variables. Its only pending state is the initial full-rebind bit, and executeBindings() just
 * clears it.
 */
public final class ExitDialogBindingImpl extends ExitDialogBinding {

    public long simpleFlags = -1;

    public ExitDialogBindingImpl(DataBindingComponent bindingComponent, View viewRoot) {
        // mapBindings fills a 5-slot array. Slot 0 is the root ConstraintLayout, and slots 1 to 4
        // come from sViewsWithIds; only slot 3 (exit) and slot 4 (cancel) are passed on.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 5, null,
                sViewsWithIds));
    }

    private ExitDialogBindingImpl(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot,
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so a later lookup on that
        // view returns this instance.
        viewRoot.setTag(R.id.dataBinding, this);
        // Sets the pending flag and schedules the first pass, which only clears the flag again.
        invalidateAll();
    }

    /**
     * Maps view ids to array slots. The image and title get slots 1 and 2 but are kept in no
     * field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.siv_image_Exit, 1);
        sViewsWithIds.put(R.id.tv_title_Exit, 2);
        sViewsWithIds.put(R.id.mb_exit_Exit, 3);
        sViewsWithIds.put(R.id.mb_cancel_Exit, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is due; 0x1 is the only bit ever set.
            simpleFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return simpleFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            simpleFlags = 0;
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
}
