/*
 * Binds one dynamic section item to its row views. setItem() stores the item and marks bit 0x1,
 * invalidateAll() marks bit 0x2, and either one schedules a rebind. executeBindings() then
 * snapshots and clears the flags under the lock, reads title, subtitle, icon, view_more and date
 * from the item, and sets the image, texts and visibilities. Views that get no data-bound values
 * are mapped by id only.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.dynamic.DynamicJSONItem;

public final class DynamicSectionItemBinding extends DynamicItemBinding  {

    /**
     * Ids for the highlight block, container, child list and progress bar, placed in slots 6 to 9
     * of the array mapBindings() fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.highlight_block, 6);
        sViewsWithIds.put(R.id.fl_container_List_Item_Section, 7);
        sViewsWithIds.put(R.id.rv_child_List_Item_Dynamic_Section, 8);
        sViewsWithIds.put(R.id.progressBar_List_Item_Dynamic_Session, 9);
    }

    public DynamicSectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: index 0 for the section container and 1 to 9 for the other views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DynamicSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            ((ConstraintLayout) bindings[0])
            , ((FrameLayout) bindings[7])
            , ((View) bindings[6])
            , ((ImageFilterView) bindings[1])
            , ((MaterialButton) bindings[3])
            , ((MaterialTextView) bindings[5])
            , ((MaterialTextView) bindings[4])
            , ((MaterialTextView) bindings[2])
            , ((ProgressBar) bindings[9])
            , ((RecyclerView) bindings[8])
            );
        // Tags are cleared on the six views this binding writes to.
        this.sectionContainer.setTag(null);
        this.image.setTag(null);
        this.button.setTag(null);
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit and 0x1 is the item bit. Either one (mask 0x3)
                // triggers a full rebind in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public final void setItem(DynamicJSONItem Item) {
        // The item may be null; executeBindings() then hides the button, date and subtitle and
        // passes null to the image and text setters.
        this.item = Item;
        synchronized(this) {
            // ORed in so a pending 0x2 from invalidateAll() is not lost.
            mDirtyFlags |= 0x1L;
        }
        // notifyChange() tells observers every property may have changed; requestRebind()
        // schedules executeBindings().
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setItem() during this pass marks
        // the next pass rather than being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetSubtitle = null;
        java.lang.String itemGetIcon = null;
        boolean itemGetViewMore = false;
        boolean itemGetDate = false;
        boolean itemGetSubtitleJavaLangObjectNull = false;
        boolean itemGetDateNot = false;
        int itemGetViewMoreInt0Int8 = 0;
        int itemGetSubtitleJavaLangObjectNullInt8Int0 = 0;
        int itemGetDateNotInt8Int0 = 0;
        // Read once into a local so the whole pass works on one item even if setItem() runs
        // concurrently.
        DynamicJSONItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.view_more
                    itemGetViewMore = item.getView_more();
                    // read item.subtitle
                    itemGetSubtitle = item.getSubtitle();
                    // read item.date
                    itemGetDate = item.getDate();
                    // read item.icon
                    itemGetIcon = item.getIcon();
                }


            // Records the view_more branch in the local copy only: 0x8 when true, 0x4 when false;
            // the same pattern follows for subtitle (0x20 null, 0x10 not null) and date (0x80
            // false, 0x40 true).
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGetViewMore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (item.view_more) ? (0) : (8)
                itemGetViewMoreInt0Int8 = ((itemGetViewMore) ? (0) : (8));
                // read (item.subtitle) == (null)
                itemGetSubtitleJavaLangObjectNull = (itemGetSubtitle) == (null);
                // read !item.date
                itemGetDateNot = !itemGetDate;

            if((dirtyFlags & 0x3L) != 0) {
                if(itemGetSubtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGetDateNot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ((item.subtitle) == (null)) ? (8) : (0)
                itemGetSubtitleJavaLangObjectNullInt8Int0 = ((itemGetSubtitleJavaLangObjectNull) ? (8) : (0));
                // read (!item.date) ? (8) : (0)
                itemGetDateNotInt8Int0 = ((itemGetDateNot) ? (8) : (0));
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. Example: view_more true, subtitle "Hi",
        // date false gives button 0, subtitle 0, dateText 8; a null item gives 8 for all three.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string goes to the app's image adapter as is, null included.
            ImageBindingAdapterKt.setImageName(this.image, itemGetIcon);
            this.button.setVisibility(itemGetViewMoreInt0Int8);
            this.dateText.setVisibility(itemGetDateNotInt8Int0);
            TextViewBindingAdapter.setText(this.subtitleText, itemGetSubtitle);
            this.subtitleText.setVisibility(itemGetSubtitleJavaLangObjectNullInt8Int0);
            TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setVariable() binds nothing here; the item reaches this
        // binding through setItem().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so no field change triggers a rebind.
        return false;
    }
}
