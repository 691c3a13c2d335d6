/*
 * Renders a topic row's image and title from the current item and sends taps on the row container
 * to a listener with that item and the current tab. Each setter stores its value, raises a dirty
 * bit under the object's lock and requests a rebind. executeBindings() then reads and clears the
 * bits under the same lock and updates only the views those bits cover. Only the item bit and the
 * initial bit change views; the tab and listener are read at tap time.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import callback.BindingClickListener;
import listeners.ItemClickListener;

/**
 * Binds an TopicItem image and title row and forwards its clicks with the current item and tab.
 */
public final class ImageTitleItemBinding extends TopicSmallBinding implements BindingClickListener.ClickCallback {

    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout container;
    public final BindingClickListener itemClickListener;

    public ImageTitleItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    /**
     * Of the three slots mapBindings returns, slot 0 is the container, slot 1 the image and slot 2
     * the title.
     */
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

        // Built after the views are mapped; its id 1 reaches onClick as sourceId, which onClick
        // does not check.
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

        TopicItem item = mItem;
        String itemImage = null;
        String itemTitle = null;

        // Mask 0x12 means the item changed (0x2) or the initial pass (0x10). A null item gives a
        // null image and title.
        if ((dirtyFlags & 0x12L) != 0 && item != null) {
            itemImage = item.getImage();
            itemTitle = item.getTitle();
        }
        // Runs the setters even when item is null, so the image and title are reset rather than
        // left over from a previous item.
        if ((dirtyFlags & 0x12L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.image, itemImage, null, true);
            TextBindingAdapter.setText(this.title, itemTitle);
        }
        // The click listener is attached only on the initial pass, because it reads the item and
        // tab at tap time instead of capturing them.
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
    public final void onClick(int sourceId) {
        // Reads the fields at tap time; with no listener the tap is dropped, and a null item or
        // tab is forwarded as is.
        ItemClickListener listener = mListener;
        if (listener != null) {
            listener.onItemClick(mItem, mTab);
        }
    }

    @Override
    public final void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setItem(TopicItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setListener(ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTab(Tab Tab) {
        this.mTab = Tab;
        synchronized (this) {
            // 0x1 is outside both masks in executeBindings(), so a tab change alone updates no
            // view; onClick picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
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
