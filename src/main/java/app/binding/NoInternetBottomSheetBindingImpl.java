package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;

/**
 * The search screen includes R.layout.bottom_sheet_no_internet as a ButtonsProgressBaseBinding and
 * calls hasPendingBindings() and invalidateAll() on it from its own methods.
 */
public final class NoInternetBottomSheetBindingImpl extends ButtonsProgressBaseBinding {

    public long dirtyFlags;

    public NoInternetBottomSheetBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Asks for 7 slots: the root at 0 plus the six ids mapped below. Mapping an id to 7 or
        // higher needs a larger count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ifv_close_Bottom_Sheet_No_Internet, 1);
        sViewsWithIds.put(R.id.lav_no_internet_Bottom_Sheet_No_Internet, 2);
        sViewsWithIds.put(R.id.mtv_message_Bottom_Sheet_No_Internet, 3);
        sViewsWithIds.put(R.id.mb_try_again_Bottom_Sheet_No_Internet, 4);
        sViewsWithIds.put(R.id.mb_settings_Bottom_Sheet_No_Internet, 5);
        sViewsWithIds.put(R.id.progressBar_Bottom_Sheet_No_Internet, 6);
    }

    // Receives the views already mapped by the public constructor
    private NoInternetBottomSheetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Settings button is slot 5 and try-again is slot 4. Both are MaterialButton, so swapping
        // the indexes compiles but wires each to the other view.
        super(bindingComponent, view, (ImageFilterView) bindings[1], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ProgressBar) bindings[6]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[2];
        MaterialTextView materialTextView = (MaterialTextView) bindings[3];
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // No variables are bound, so a single bit marks pending work until executeBindings() resets it.
            this.dirtyFlags = 1L;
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
