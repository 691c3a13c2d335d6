/*
 * Holds the splash screen's views, found by slot, with nothing bound to them. The constructor maps
 * 8 slots and passes three of them to SplashBinding. It then clears the root's tag, tags the root
 * with this binding and calls invalidateAll(), which sets the single flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;

/**
 * There are no bound variables, so executeBindings() only clears the flag.
 */
public final class SplashBindingImpl extends SplashBinding {

    /**
     * Gives seven view ids fixed slots 1 to 7; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.siv_image_Splash, 1);
        idMap.put(R.id.mtv_app_name_Splash, 2);
        idMap.put(R.id.mtv_title_Splash, 3);
        idMap.put(R.id.mtv_body_Splash, 4);
        idMap.put(R.id.mtv_terms_conditions_Splash, 5);
        idMap.put(R.id.progressBar_Splash, 6);
        idMap.put(R.id.btn_continue_Splash, 7);
    }

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots cover indexes 0 to 7, with no included layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idMap));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 5 and 6 become button, termsText and progressBar, in that order.
        super(bindingComponent, root,
                (MaterialButton) bindings[7],
                (MaterialTextView) bindings[5],
                (ProgressBar) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag and requests a pass, which only clears it again.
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
            // 1 is the only flag; any non-zero value means a pass is pending.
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
        return false;
    }
}
