/*
 * Builds the binding for a placeholder layout whose root is a LinearLayout holding six repeated
 * groups of image views. The constructor maps all 36 ids into a slot array and casts each slot to
 * ImageFilterView to check the inflated type. It then stores itself on the root and marks one pass
 * pending. The dirty flag is the only state: invalidateAll() sets it, executeBindings() clears it
 * and hasPendingBindings() reads it, all under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;

import com.ellevo.urdu.R;

/**
 * Binds a layout of six image groups that has no data variables. executeBindings() only clears the flags, so
 * nothing on screen changes after inflation.
 */
public final class ShimmerWordpressNewsSmallBindingImpl extends ShimmerWordpressNewsSmallBinding {

    /**
     * Maps view ids to slots in the bindings array, with slot 0 as the root. Each group takes six
     * slots in a row: the image, then first to fifth. Group n starts at 6(n-1)+1, so group 4
     * starts at 19 and its fifth view is at 24.
     */
    public static final SparseIntArray viewIndexes;
    static {
        // The map must stay in step with the layout: an id left out here leaves its slot null, and
        // the cast in the constructor then yields a null local without an error. Example:
        // third_small5 is the third view of group 5, so its slot is 6·4+1+3 = 28.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ifv_image_List_item_small_Wordpress_News1, 1);
        viewIndexes.put(R.id.first_small1, 2);
        viewIndexes.put(R.id.second_small1, 3);
        viewIndexes.put(R.id.third_small1, 4);
        viewIndexes.put(R.id.fourth_small1, 5);
        viewIndexes.put(R.id.fifth_small1, 6);
        viewIndexes.put(R.id.ifv_image_List_item_small_Wordpress_News2, 7);
        viewIndexes.put(R.id.first_small2, 8);
        viewIndexes.put(R.id.second_small2, 9);
        viewIndexes.put(R.id.third_small2, 10);
        viewIndexes.put(R.id.fourth_small2, 11);
        viewIndexes.put(R.id.fifth_small2, 12);
        viewIndexes.put(R.id.ifv_image_List_item_small_Wordpress_News3, 13);
        viewIndexes.put(R.id.first_small3, 14);
        viewIndexes.put(R.id.second_small3, 15);
        viewIndexes.put(R.id.third_small3, 16);
        viewIndexes.put(R.id.fourth_small3, 17);
        viewIndexes.put(R.id.fifth_small3, 18);
        viewIndexes.put(R.id.ifv_image_List_item_small_Wordpress_News4, 19);
        viewIndexes.put(R.id.first_small4, 20);
        viewIndexes.put(R.id.second_small4, 21);
        viewIndexes.put(R.id.third_small4, 22);
        viewIndexes.put(R.id.fourth_small4, 23);
        viewIndexes.put(R.id.fifth_small4, 24);
        viewIndexes.put(R.id.ifv_image_List_item_small_Wordpress_News5, 25);
        viewIndexes.put(R.id.first_small5, 26);
        viewIndexes.put(R.id.second_small5, 27);
        viewIndexes.put(R.id.third_small5, 28);
        viewIndexes.put(R.id.fourth_small5, 29);
        viewIndexes.put(R.id.fifth_small5, 30);
        viewIndexes.put(R.id.ifv_image_List_item_small_Wordpress_News6, 31);
        viewIndexes.put(R.id.first_small6, 32);
        viewIndexes.put(R.id.second_small6, 33);
        viewIndexes.put(R.id.third_small6, 34);
        viewIndexes.put(R.id.fourth_small6, 35);
        viewIndexes.put(R.id.fifth_small6, 36);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x1 before the instance is
     * handed out.
     */
    public long mDirtyFlags = -1L;

    /**
     * Must run on an inflated view that contains every mapped id. The flag already holds -1 when
     * the body starts, because field initializers run right after super() returns.
     */
    public ShimmerWordpressNewsSmallBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // The 37 slots hold the root plus the 36 mapped views. A view added to the layout needs a
        // new entry above and a higher count here.
        final Object[] bindings = mapBindings(bindingComponent, view, 37, null, viewIndexes);
        // The mapped item views are only type-checked here.
        ImageFilterView fifthSmall1 = (ImageFilterView) bindings[6];
        ImageFilterView fifthSmall2 = (ImageFilterView) bindings[12];
        ImageFilterView fifthSmall3 = (ImageFilterView) bindings[18];
        ImageFilterView fifthSmall4 = (ImageFilterView) bindings[24];
        ImageFilterView fifthSmall5 = (ImageFilterView) bindings[30];
        ImageFilterView fifthSmall6 = (ImageFilterView) bindings[36];
        ImageFilterView firstSmall1 = (ImageFilterView) bindings[2];
        ImageFilterView firstSmall2 = (ImageFilterView) bindings[8];
        ImageFilterView firstSmall3 = (ImageFilterView) bindings[14];
        ImageFilterView firstSmall4 = (ImageFilterView) bindings[20];
        ImageFilterView firstSmall5 = (ImageFilterView) bindings[26];
        ImageFilterView firstSmall6 = (ImageFilterView) bindings[32];
        ImageFilterView fourthSmall1 = (ImageFilterView) bindings[5];
        ImageFilterView fourthSmall2 = (ImageFilterView) bindings[11];
        ImageFilterView fourthSmall3 = (ImageFilterView) bindings[17];
        ImageFilterView fourthSmall4 = (ImageFilterView) bindings[23];
        ImageFilterView fourthSmall5 = (ImageFilterView) bindings[29];
        ImageFilterView fourthSmall6 = (ImageFilterView) bindings[35];
        // Each image sits one slot before its group's first view, so image4 at 19 comes before
        // firstSmall4 at 20. A ClassCastException on these lines means a view's type in the layout
        // no longer matches.
        ImageFilterView image1 = (ImageFilterView) bindings[1];
        ImageFilterView image2 = (ImageFilterView) bindings[7];
        ImageFilterView image3 = (ImageFilterView) bindings[13];
        ImageFilterView image4 = (ImageFilterView) bindings[19];
        ImageFilterView image5 = (ImageFilterView) bindings[25];
        ImageFilterView image6 = (ImageFilterView) bindings[31];
        ImageFilterView secondSmall1 = (ImageFilterView) bindings[3];
        ImageFilterView secondSmall2 = (ImageFilterView) bindings[9];
        ImageFilterView secondSmall3 = (ImageFilterView) bindings[15];
        ImageFilterView secondSmall4 = (ImageFilterView) bindings[21];
        ImageFilterView secondSmall5 = (ImageFilterView) bindings[27];
        ImageFilterView secondSmall6 = (ImageFilterView) bindings[33];
        ImageFilterView thirdSmall1 = (ImageFilterView) bindings[4];
        ImageFilterView thirdSmall2 = (ImageFilterView) bindings[10];
        ImageFilterView thirdSmall3 = (ImageFilterView) bindings[16];
        ImageFilterView thirdSmall4 = (ImageFilterView) bindings[22];
        ImageFilterView thirdSmall5 = (ImageFilterView) bindings[28];
        ImageFilterView thirdSmall6 = (ImageFilterView) bindings[34];
        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under R.id.dataBinding. This keyed tag is a separate
        // slot from the plain tag cleared above.
        view.setTag(R.id.dataBinding, this);
        // Sets the initial flag, so hasPendingBindings() reports pending work until executeBindings() runs.
        invalidateAll();
    }

    /**
     * Nothing is bound, so a pass only clears the flag. After it, hasPendingBindings() returns
     * false until invalidateAll() runs again.
     */
    @Override
    public final void executeBindings() {
        // Every read and write of the flag holds this object's lock. Java does not guarantee that
        // a plain long write is atomic, so without the lock hasPendingBindings() could see half of
        // one.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first executeBindings(). The -1 initial value and
     * the 1 from invalidateAll() both count as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called from the constructor and by any caller that wants a fresh pass. The flag is set under
     * the lock before requestRebind() schedules the pass, so a pass that runs at once sees it set.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing, because the layout declares no variables; the id and value are ignored
     * whatever they are.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The superclass was given 0 observable fields, so no change reaches this method with work to
     * do. False means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
