/*
 * Creates the video detail binding. idMap places twelve ids in slots 1 to 12, mapBindings fills a
 * 13-slot array from the inflated root, and the private constructor hands the slots to
 * YoutubeDetailBinding in that class's parameter order. The constructor then tags the root and
 * calls invalidateAll, which sets the single dirty bit and schedules the pass that clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;

/**
 * There are no bound variables, so executeBindings() only clears the flag.
 */
public final class FragmentYoutubeDetailBindingImpl extends YoutubeDetailBinding {

    /**
     * Slots 1 to 12 are found by id and slot 0, the root ConstraintLayout, by its tag.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll reduces them to 1.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.tl_YoutubeDetail, 1);
        idMap.put(R.id.siv_image_YoutubeDetail, 2);
        idMap.put(R.id.mtv_title_YoutubeDetail, 3);
        idMap.put(R.id.user_name, 4);
        idMap.put(R.id.iv_saved, 5);
        idMap.put(R.id.iv_share, 6);
        idMap.put(R.id.iv_speech, 7);
        idMap.put(R.id.link_save, 8);
        idMap.put(R.id.link_share, 9);
        idMap.put(R.id.fl_ad_container_YoutubeDetail, 10);
        idMap.put(R.id.mtv_description_YoutubeDetail, 11);
        idMap.put(R.id.iv_more, 12);
    }

    public FragmentYoutubeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, idMap));
    }

    private FragmentYoutubeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the base: 10 ad container first, then 12, 5, 6 and 7 image
        // views, 8, 9, 11 and 3 text views, 2 image, 1 toolbar and 4 user name last. Swapping two
        // slots of the same type compiles and runs but wires the wrong view.
        super(bindingComponent, root,
                (FrameLayout) bindings[10],
                (ImageFilterView) bindings[12],
                (ImageFilterView) bindings[5],
                (ImageFilterView) bindings[6],
                (ImageFilterView) bindings[7],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[11],
                (MaterialTextView) bindings[3],
                (ShapeableImageView) bindings[2],
                (MaterialToolbar) bindings[1],
                (MaterialTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules instead of running, so repeated invalidations before the next frame trigger
        // one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
