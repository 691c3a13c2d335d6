package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;

import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import callback.BindingClickListener;

/**
 * Binds an image and title row whose click callback does nothing.
 */
public final class ImageTitleItemBinding extends ImageTitleBaseBinding implements BindingClickListener.ClickCallback {

    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout container;
    public final BindingClickListener itemClickListener;

    public ImageTitleItemBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 slots are the container at 0, the image at 1 and the title at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private ImageTitleItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (ImageFilterView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        this.image.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);

        view.setTag(R.id.dataBinding, this);

        this.itemClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Runs on the initial pass, where invalidateAll() sets 0x10 and 0x10 & 0x12 = 0x10. Both views are
        // given null.
        if ((dirtyFlags & 0x12L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.image, null, null, true);
            TextBindingAdapter.setText(this.title, null);
        }
        // The listener is attached only on that initial pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(this.itemClickListener);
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
            // Replaces all bits, so hasPendingBindings() stays true until the next executeBindings().
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int s) {
        // This layout binds no click action.
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
