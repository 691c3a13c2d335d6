/*
 * Binds a layout whose one mapped view is a FrameLayout and which has no variables, so each
 * binding pass only clears the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.ellevo.urdu.R;

public final class FrameLayoutBinding extends FrameLayoutBaseBinding {

    public long mDirtyFlags = -1L;

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings is asked for one slot, and slot 0 is cast to FrameLayout, so a layout whose
        // slot 0 holds another view type fails here with a ClassCastException.
        super(bindingComponent, view, (FrameLayout) mapBindings(bindingComponent, view, 1, null, null)[0]
        );
        frameLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 keeps hasPendingBindings() true until executeBindings() clears the flag
            // to 0.
            mDirtyFlags = 0x1L;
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
