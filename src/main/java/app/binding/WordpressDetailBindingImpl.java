/*
 * Fills a WordPress post detail screen from a WPItem. The public constructor maps the view tree
 * into a 24-slot array; the private one hands the views to the parent, clears tags, registers
 * itself on the root and marks everything dirty. setItem stores the item, sets bit 1 and requests
 * a rebind. executeBindings then snapshots and clears the flags under the lock and, when bit 1 or
 * 2 is set, pushes the author image, author name, date, title and featured image into their views.
 * The buttons, description and other views are only exposed, never bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.DateBindingAdapter;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.adapters.binding.ImageLoadListener;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

public final class WordpressDetailBindingImpl extends WordpressDetailBinding {

    /**
     * Slots 0 to 5 are absent from this map; they are the root and the five views whose tags the
     * private constructor clears.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Bit 1 means the item changed and bit 2 means a full invalidation; -1 sets every bit until
     * the first rebind.
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        viewIndexMap.put(R.id.ifv_back_Wordpress_Detail, 6);
        viewIndexMap.put(R.id.barrier_1_Wordpress_Detail, 7);
        viewIndexMap.put(R.id.progressBar_Wordpress_Detail, 8);
        viewIndexMap.put(R.id.view_author_Wordpress_Detail, 9);
        viewIndexMap.put(R.id.yt_player_Wordpress_Detail, 10);
        viewIndexMap.put(R.id.fl_ad_container_Wordpress_Detail, 11);
        viewIndexMap.put(R.id.mtv_description_Wordpress_Detail, 12);
        viewIndexMap.put(R.id.progressBar_content_Wordpress_Detail, 13);
        viewIndexMap.put(R.id.mb_read_more_Wordpress_Detail, 14);
        viewIndexMap.put(R.id.cl_footer_Wordpress_Detail, 15);
        viewIndexMap.put(R.id.divider_1_Wordpress_Detail, 16);
        viewIndexMap.put(R.id.mb_related_button_Wordpress_Detail, 17);
        viewIndexMap.put(R.id.ifv_speech_Wordpress_Detail, 18);
        viewIndexMap.put(R.id.ifv_like_Wordpress_Detail, 19);
        viewIndexMap.put(R.id.ifv_dislike_Wordpress_Detail, 20);
        viewIndexMap.put(R.id.ifv_fav_Wordpress_Detail, 21);
        viewIndexMap.put(R.id.ifv_share_Wordpress_Detail, 22);
        viewIndexMap.put(R.id.ifv_more_Wordpress_Detail, 23);
    }

    public WordpressDetailBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 24, null, viewIndexMap));
    }

    private WordpressDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast index must agree with viewIndexMap and with the parent's parameter order; for
        // example, slot 3 becomes authorImage and slot 1 becomes featuredImage.
        super(component, root, (View) bindings[16], (FrameLayout) bindings[11], (ImageFilterView) bindings[3],
                (ImageFilterView) bindings[6], (ImageFilterView) bindings[20], (ImageFilterView) bindings[21],
                (ImageFilterView) bindings[19], (ImageFilterView) bindings[23], (ImageFilterView) bindings[22],
                (ImageFilterView) bindings[18], (MaterialButton) bindings[14], (MaterialButton) bindings[17],
                (MaterialTextView) bindings[4], (MaterialTextView) bindings[12], (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[2], (ProgressBar) bindings[13], (ProgressBar) bindings[8],
                (ShapeableImageView) bindings[1], (View) bindings[9], (YouTubePlayerView) bindings[10]);
        final Barrier barrier = (Barrier) bindings[7];
        final ConstraintLayout footerLayout = ((ConstraintLayout) bindings[15]);
        final ConstraintLayout layout = ((ConstraintLayout) bindings[0]);
        // The tags of the root and of the five bound views are cleared once those views sit in the
        // array.
        this.authorImage.setTag(null);
        layout.setTag(null);
        this.authorName.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.featuredImage.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-invalidation bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setItem arriving during the
            // rebind sets a fresh bit and schedules another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final WPItem wpItem = this.item;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll; dirty 2 gives 2 & 3 = 2,
        // so a full invalidation also rebinds the item.
        final long itemDirty = 3L & dirty;
        String itemTitle = null;
        String itemAuthorName = null;
        String itemDateGmt = null;
        String itemFeaturedImg = null;
        String itemAuthorImg = null;
        if (itemDirty != 0) {
            // With a null item every string stays null, and the adapters below receive null for
            // each value.
            if (wpItem != null) {
                itemTitle = wpItem.getTitle();
                itemAuthorName = wpItem.getAuthor_name();
                itemDateGmt = wpItem.getDate_gmt();
                itemFeaturedImg = wpItem.getFeatured_img();
                itemAuthorImg = wpItem.getAuthor_img();
            }
            // Only the author name is trimmed: ' editor ' is shown as 'editor'.
            itemAuthorName = itemAuthorName != null ? itemAuthorName.trim() : null;
        }
        if (itemDirty != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.authorImage, itemAuthorImg, null, false);
            TextViewBindingAdapter.setText(this.authorName, itemAuthorName);
            DateBindingAdapter.setDate(this.dateText, itemDateGmt);
            DateBindingAdapter.setTitleText(this.titleText, itemTitle);
            ShapeableImageView iv = this.featuredImage;
            ProgressBar progress = this.imageProgress;
            // Glide.with(iv) ties the request to the view's host; ImageLoadListener gets the
            // progress bar alongside the image view, and the image is centre-cropped.
            Glide.with(iv).load(itemFeaturedImg).centerCrop().listener(new ImageLoadListener(iv, progress)).into(iv);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item bit is replaced; the item is still
            // rebound because mask 3 includes bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItem(WPItem wpItem) {
        this.item = wpItem;
        synchronized (this) {
            // ORed, so a pending full invalidation is kept.
            this.dirtyFlags |= 1;
        }
        // notifyChange informs this binding's observers; requestRebind schedules executeBindings
        // instead of running it immediately.
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated in this build, so the item is set only through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
