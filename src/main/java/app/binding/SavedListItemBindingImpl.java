/*
 * Binds one saved-item list row and routes its clicks. The constructor maps 7 view slots and
 * builds two listener wrappers, each given this binding as its callback. It then calls
 * invalidateAll(), which sets bit 4. executeBindings() attaches both wrappers on that full rebind
 * and writes the formatted timestamp when bit 1 or bit 4 is set. onClick() and onLongClick() read
 * savedItem and clickListener at click time, so a new listener takes effect without any view being
 * rebound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ClickBindingAdapter;
import com.ellevo.urdu.helper.utils.TextUtils;

import java.text.SimpleDateFormat;

import callback.BindingClickListener;
import callback.OnLongClickListener;
import listeners.SavedItemClickListener;

/**
 * Binds one SavedTable row. It shows a formatted date, forwards an openButton click and a long click
 * on the row to the SavedItemClickListener. Bit 1 marks a new item, 2 a new listener and 4 a full
 * rebind.
 */
public final class SavedListItemBindingImpl extends SavedItemBinding implements BindingClickListener.ClickCallback, OnLongClickListener.LongClickHandler {

    /**
     * Gives four view ids fixed slots 3 to 6 in the mapped array; slot 0 is the root layout.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    /**
     * Root ConstraintLayout from slot 0; the long-click wrapper is attached to it.
     */
    public final ConstraintLayout layout;

    /**
     * Built with this binding as its callback and id 2, and attached to openButton.
     */
    public final BindingClickListener openClickListener;

    /**
     * Built with this binding as its callback and id 1, and attached to the row layout.
     */
    public final OnLongClickListener longClickListener;

    static {
        idMap.put(R.id.ifv_image_List_Item_Saved, 3);
        idMap.put(R.id.siv_play_List_Item_Saved, 4);
        idMap.put(R.id.mtv_title_List_Item_Saved, 5);
        idMap.put(R.id.mtv_author_name_List_Item_Saved, 6);
    }

    public SavedListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idMap));
    }

    private SavedListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageFilterView) bindings[1],
                (ImageFilterView) bindings[3],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[5],
                (ImageFilterView) bindings[4]);
        this.openButton.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.dateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both final wrappers are assigned before invalidateAll(), whose first pass attaches them
        // to the views.
        this.openClickListener = new BindingClickListener(this, 2);
        this.longClickListener = new OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int position) {
        // The position argument is not used; the item and listener are whatever the fields hold at
        // click time.
        com.ellevo.urdu.roomDatabase.tables.SavedTable savedItem = this.savedItem;
        SavedItemClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = clickListener != null;

        // With no listener set the click is dropped; a null savedItem is passed on as it is.
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(savedItem);
        }
    }

    @Override
    public final void onLongClick() {
        com.ellevo.urdu.roomDatabase.tables.SavedTable savedItem = this.savedItem;
        SavedItemClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = clickListener != null;
        // A long click on the row goes to onDeleteClick rather than onItemClick, with the same
        // null check.
        if (clickListenerJavaLangObjectNull)
            clickListener.onDeleteClick(savedItem);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        com.ellevo.urdu.roomDatabase.tables.SavedTable savedItem = this.savedItem;
        long time_stamp = 0L;

        // 0x5 is the item bit plus the full-rebind bit; bit 2 alone, from setClickListener(),
        // leaves itemDirty at 0, so only a listener change touches no view.
        long itemDirty = dirtyFlags & 0x5L;
        // A null item leaves time_stamp at 0, so the date shown is epoch 0 in the formatter's
        // pattern.
        if (itemDirty != 0)
            if (savedItem != null)
                time_stamp = savedItem.getTimeStamp();

        // Both listeners are attached only on the full rebind that the constructor triggers
        // through invalidateAll().
        if ((dirtyFlags & 0x4L) != 0) {
            this.openButton.setOnClickListener(this.openClickListener);
            ClickBindingAdapter.setOnLongClick(this.layout, this.longClickListener);
        }

        if (itemDirty != 0) {
            // Long.valueOf boxes the millis because DateFormat.format(Object) takes a Number as
            // milliseconds since the epoch.
            String formattedDate = ((SimpleDateFormat) TextUtils.sdfThree.getValue()).format(Long.valueOf(time_stamp));
            this.dateText.setText(formattedDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit, which attaches the listeners and writes the date.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final void setSavedItem(com.ellevo.urdu.roomDatabase.tables.SavedTable savedItem) {
        this.savedItem = savedItem;
        synchronized (this) {
            // OR keeps any bit still pending, such as the listener bit.
            this.dirtyFlags |= 1L;
        }

        notifyChange();
        requestRebind();
    }

    @Override
    public final void setClickListener(SavedItemClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 is raised, but executeBindings() checks only bits 1 and 4, so no view is
            // updated for it.
            this.dirtyFlags |= 2L;
        }

        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here; the item and listener are set only through their typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
