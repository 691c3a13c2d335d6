/*
 * Builds the bottom sheet binding from an inflated view. The static idMap tells mapBindings which
 * id goes into which of eight slots, and the private constructor hands those slots to the base
 * class in that class's own parameter order. After tagging the root with this binding,
 * invalidateAll sets the single dirty bit and schedules a pass, which executeBindings then clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;

/**
 * This layout has no bound variables, so a binding pass only clears the dirty flag.
 */
public final class BottomSheetYoutubeDetailBindingImpl extends BottomSheetYoutubeDetailBinding {

    /**
     * Slots 1 to 7 are found by id. Slot 0 is the root ScrollView, found by its tag.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.divider_1_BottomSheet_Youtube_Detail, 1);
        idMap.put(R.id.ifv_close_BottomSheet_Youtube_Detail, 2);
        idMap.put(R.id.mtv_news_date_BottomSheet_Youtube_Detail, 3);
        idMap.put(R.id.mtv_save_news_BottomSheet_Youtube_Detail, 4);
        idMap.put(R.id.mtv_browser_BottomSheet_Youtube_Detail, 5);
        idMap.put(R.id.mtv_share_BottomSheet_Youtube_Detail, 6);
        idMap.put(R.id.mtv_report_BottomSheet_Youtube_Detail, 7);
    }

    public BottomSheetYoutubeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 slots cover indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idMap));
    }

    private BottomSheetYoutubeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the parent's parameters as 1 divider, 2 close button, 5 browser, 3 date, 7
        // report, 4 save and 6 share.
        super(bindingComponent, root,
                (View) bindings[1],
                (ImageFilterView) bindings[2],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[6]);
        ((ScrollView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Taken under this binding's lock, which hasPendingBindings also uses; a plain long write
        // is not guaranteed atomic in Java.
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
            // Bit 1 is the only flag, and hasPendingBindings() stays true until the next executeBindings().
            this.dirtyFlags = 1L;
        }

        // Schedules the pass rather than running it now, so several invalidations before the next
        // frame lead to one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled while storing nothing, because this layout has no variables
        // to receive.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
