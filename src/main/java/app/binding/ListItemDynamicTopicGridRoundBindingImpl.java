/*
 * Binds a topic tile. executeBindings copies the item's title and image url into titleView and
 * imageView, and a click on the root layout goes through rowClickListener to onClick, which hands
 * item and tab to clickListener. Each setter stores its value, ORs one bit into mDirtyFlags under
 * the object lock and requests a rebind. executeBindings then takes and clears those bits and
 * updates only what they cover. The constructor ends with invalidateAll(), so the first pass fills
 * the views and attaches the row listener.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import listeners.ItemClickListener;
import callback.BindingClickListener;

/**
 * Binding for a topic grid tile, with a single click listener on the root layout.
 */
final public class ListItemDynamicTopicGridRoundBindingImpl extends ListItemDynamicTopicGridRoundBinding
        implements BindingClickListener.ClickCallback {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BindingClickListener rowClickListener;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the
     * constructor's invalidateAll() replaces the value with 16.
     */
    public long mDirtyFlags = -1L;

    public ListItemDynamicTopicGridRoundBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id map: root is 0, image is 1, title is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemDynamicTopicGridRoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the image view and slot 2 the title view. A layout whose tagged views
        // have other types fails these casts with ClassCastException.
        super(bindingComponent, root, (ImageFilterView) bindings[1], (MaterialTextView) bindings[2]);

        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding, so the data binding
        // library can return it for that view later.
        root.setTag(R.id.dataBinding, this);
        // Only callback id 1 is created, and onClick does not branch on sourceId.
        this.rowClickListener = new BindingClickListener(this,1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use for mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 (16) means full rebind. Bits 0 to 3 belong to tab, item, position and
            // clickListener.
            mDirtyFlags = 1L << 4;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls made before that pass are handled together with all their bits.
        requestRebind();
    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 1L << 2;
        }
        // notifyChange informs property-change callbacks registered on this binding. The views are
        // only updated by the pass that requestRebind schedules.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable TopicItem item){
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L << 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setClickListener(@Nullable ItemClickListener clickListener){
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L << 3;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTab(@Nullable Tab tab){
        this.tab = tab;
        synchronized (this) {
            mDirtyFlags |= 1L << 0;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        Tab tab = this.tab;
        TopicItem item = this.item;
        Integer position = this.position;
        ItemClickListener clickListener = this.clickListener;

        // With no listener set, the click is ignored.
        boolean hasClickListener = clickListener != null;
        if (hasClickListener) {
            // Throws NullPointerException if position is null while a listener is set, so position
            // must be set before clicks arrive.
            position.intValue();
            clickListener.onItemClick(item, tab);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            // Read and reset under the lock, so a setter running meanwhile leaves its bit for the
            // next pass.
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = null;
        String image = null;
        final TopicItem item = this.item;


        // Title and image are read only when item (bit 1) or a full rebind is dirty. A null item
        // passes both on as null.
        if((dirtyFlag & ( 2L | 16L )) != 0){
            if(item!=null){
                title =  item.getTitle();
                image =  item.getImage();
            }
        }

        if((dirtyFlag& (2L | 16L)) != 0){
            // This runs whenever the mask matches, even for a null item, so a tile whose item
            // became null is handed null values instead of being skipped.
            ImageBindingAdapterKt.setImageFromUrl(this.imageView,image,null,true);
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        // The click listener is attached only on a full rebind. The setters never reattach it.
        if((dirtyFlag& 16L) != 0){
            this.rootLayout.setOnClickListener(this.rowClickListener);
        }

    }

    /**
     * Returns false for every id, so variables can be set only through the typed setters above.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
