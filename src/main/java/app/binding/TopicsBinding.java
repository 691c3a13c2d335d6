/*
 * Binds the topics screen layout: it maps nine view slots by id, passes the back image, topics
 * container, both buttons and note text to the superclass, and tags the root with itself. No
 * variables are bound, so a rebind pass only clears the dirty flags set by invalidateAll().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;

public final class TopicsBinding extends FragmentTopicsBinding  {

    /**
     * Id-to-slot map for the eight views reached by id, filling slots 1 to 8; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ifv_back_topics, 1);
        sViewsWithIds.put(R.id.mtv_app_name_Topics, 2);
        sViewsWithIds.put(R.id.mtv_title_Topics, 3);
        sViewsWithIds.put(R.id.mtv_note_Topics, 4);
        sViewsWithIds.put(R.id.nsv_Topics, 5);
        sViewsWithIds.put(R.id.ll_topics_Topics, 6);
        sViewsWithIds.put(R.id.mb_lets_get_started_Topics, 7);
        sViewsWithIds.put(R.id.mb_clear_all_Topics, 8);
    }

    public TopicsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TopicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in the order 1, 6, 8, 7, 4; the title, app name and scroll
        // view slots are mapped but not passed.
        super(bindingComponent, root, 
            ((ImageFilterView) bindings[1])
            , ((LinearLayout) bindings[6])
            , ((MaterialButton) bindings[8])
            , ((MaterialButton) bindings[7])
            , ((MaterialTextView) bindings[4])
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; any nonzero value makes hasPendingBindings() return true.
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
        // Clears the flag only; hasPendingBindings() stays false until invalidateAll() is called
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
