package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.d_2;

import com.ellevo.urdu.R;

public final class FrameLayoutBinding extends FrameLayoutBaseBinding {

    public long mDirtyFlags = -1L;

    public FrameLayoutBinding(d_2 bindingComponent, View view) {
        // The array has one slot, slot 0, which holds the root view. Here that root is the frame
        // itself.
        super(bindingComponent, view, (FrameLayout) j(bindingComponent, view, 1, null, null)[0]
        );
        frameLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        h();
    }

    /**
     * There is nothing to bind, so the pass only clears the flags.
     */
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
            mDirtyFlags = 0x1L;
        }
        k();
    }

}
