/*
 * Binds a TopicItem's title to a single Chip and reports chip taps to an ItemClickListener with
 * the current item and tab. The setters for tab, item, position and listener store into inherited
 * fields, set bit 0x1, 0x2, 0x4 or 0x8 under the lock, and request a rebind. Only the item bit and
 * the initial-pass bit 0x10 change the chip. invalidateAll at the end of the constructor sets
 * 0x10, so the first pass sets the text and attaches the click handler.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import callback.BindingClickListener;
import listeners.ItemClickListener;

/**
 * Shows an TopicItem title on a single Chip and forwards its clicks with the current item and tab.
 */
public final class ListItemDynamicTopicCloudBindingImpl extends ChipBaseBinding implements BindingClickListener.ClickCallback {

    /**
     * -1 while the constructor runs, then replaced with 0x10 by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // views
    public final Chip topicChip;
    /**
     * Created once and attached on the initial pass. It calls back into onClick with id 1, which
     * onClick ignores.
     */
    public final BindingClickListener mCallback1;

    public ListItemDynamicTopicCloudBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root view is the chip itself, so one slot and no id map are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListItemDynamicTopicCloudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            );
        // Slot 0 is the root, so the chip is the whole layout.
        this.topicChip = ((Chip) bindings[0]);
        this.topicChip.setTag(null);
        // Registers this binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 tab, 0x2 item, 0x4 position, 0x8 listener, 0x10 initial pass. Only
                // item and initial pass update the chip.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any bit counts, including the tab, position and listener bits, which change nothing on the
     * chip.
     */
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
    public final void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position is stored but never read by this class.
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }
    /**
     * 0x2 is the only setter bit that makes the next pass rewrite the chip text.
     */
    @Override
    public final void setItem(TopicItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
    /**
     * In this class 0x8 is the listener bit, not a full rebind. The initial-pass bit here is 0x10.
     */
    @Override
    public final void setListener(ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setTab(Tab Tab) {
        // Tab is only read at click time, so setting it changes no view.
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter that runs during this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the null check and getTitle use the same item.
        TopicItem item = mItem;
        java.lang.String itemGetTitle = null;

        // Mask 0x12 means the item changed or this is the initial pass. A null item gives a null
        // title.
        if ((dirtyFlags & 0x12L) != 0) {



                if (item != null) {
                    // read item.title
                    itemGetTitle = item.getTitle();
                }
        }
        // Example: dirty 0x10 gives 0x10 & 0x12 = 0x10, so the text is set. Dirty 0x9 (tab and
        // listener) gives 0, which leaves the chip unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.topicChip, itemGetTitle);
        }
        // The click handler is attached once, because it reads the current fields when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.topicChip.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // tab
        Tab tab = mTab;
        // item
        TopicItem item = mItem;
        // listener
        ItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // With a null listener the click is ignored. A null item or tab is passed on as is.
        if (listenerJavaLangObjectNull) {


            listener.onItemClick(item, tab);
        }
    }

    /**
     * Returns false for every id, so only the typed setters set these variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
