/*
 * Binds the drawer header, whose only variable is the image URL. setImageUrl stores the URL, sets
 * dirty bit 0x1 and schedules a pass. executeBindings snapshots and clears the flags under the
 * lock, then loads the image with Glide, center-cropped, when bit 0x1 was set and the URL is not
 * null. A pass triggered only by invalidateAll, which sets bit 0x2, loads nothing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.ellevo.urdu.R;

import databinding.NavHeaderBinding;

/**
 * Binding of drawer_header_layout. Slot 0 is the root and slot 1 the header image, both found by tag;
 * the image is loaded from imageUrl.
 */
public final class DrawerHeaderLayoutBindingImpl extends NavHeaderBinding {

    public long mDirtyFlags = -1L;

    public DrawerHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DrawerHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.headerImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // The URL is stored outside the lock; the bit set inside the lock is what makes the next
        // pass read the new value.
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the URL can only arrive through setImageUrl.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and then clears the flags in one locked step. A setImageUrl that comes after
            // the copy sets bit 0x1 again, and its requestRebind brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x3 (invalidate plus a set URL) load the image; flags 0x2 alone, or a
        // null URL, leave the view untouched.
        if ((dirtyFlags & 0x1L) != 0 && mImageUrl != null) {
            Glide.with(headerImage).load(mImageUrl).centerCrop().into(headerImage);
        }
    }
}
