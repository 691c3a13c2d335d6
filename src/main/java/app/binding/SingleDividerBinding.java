package app.binding;

import android.view.View;

import androidx.databinding.d_2;

import com.google.android.material.divider.MaterialDivider;
import com.ellevo.urdu.R;

/**
 * Divider layout with no variables. d() only clears the flags, so the divider is never updated
 * after inflation.
 */
public final class SingleDividerBinding extends BaseDataBinding {

    public long mDirtyFlags = -1L;

    public SingleDividerBinding(d_2 bindingComponent, View view) {
        super(view, bindingComponent);
        final Object[] bindings = j(bindingComponent, view, 1, null, null);
        ((MaterialDivider) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // A nonzero flag makes g() report a pending pass until d() clears it.
            mDirtyFlags = 0x1L;
        }
        k();
    }

}
