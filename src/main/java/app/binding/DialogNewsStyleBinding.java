/*
 * Binds the news-style dialog layout: it maps nine view slots from the root, hands the two
 * buttons, two radio buttons and radio group to the superclass, and tags the root with itself. No
 * variables are bound, so each rebind pass only clears the dirty flags set by invalidateAll().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ellevo.urdu.R;

public final class DialogNewsStyleBinding extends NewsStyleDialogBinding  {

    /**
     * Maps view ids to slots in the array that mapBindings() fills; slot 0 is left for the
     * ConstraintLayout cast in the constructor, which is why the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until a pass clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_image_Dialog_News_Style, 1);
        sViewsWithIds.put(R.id.mtv_title_Dialog_News_Style, 2);
        sViewsWithIds.put(R.id.mtv_message_Dialog_News_Style, 3);
        sViewsWithIds.put(R.id.rg_selections_Dialog_News_Style, 4);
        sViewsWithIds.put(R.id.rb_small_Dialog_News_Style, 5);
        sViewsWithIds.put(R.id.rb_large_Dialog_News_Style, 6);
        sViewsWithIds.put(R.id.mb_submit_Dialog_News_Style, 7);
        sViewsWithIds.put(R.id.mb_cancel_Dialog_News_Style, 8);
    }

    public DialogNewsStyleBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 plus the eight ids mapped to 1 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogNewsStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            ((MaterialButton) bindings[8])
            , ((MaterialButton) bindings[7])
            , ((MaterialRadioButton) bindings[6])
            , ((MaterialRadioButton) bindings[5])
            , ((RadioGroup) bindings[4])
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so the -1 start value becomes 0x1 once the
                // constructor runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags and updates no view, so after this hasPendingBindings()
            // returns false until invalidateAll() runs again.
            mDirtyFlags = 0;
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
