/*
 * Binds one news list row: the constructor maps the row's views into a 15-slot array, hands twelve
 * of them to the superclass by index, tags the root with this binding and creates four click
 * listeners. mDirtyFlags records which updates are pending. invalidateAll sets bit 0x20 and
 * requests a rebind; executeBindings then reads and clears the flags under the object lock and
 * applies only the view updates whose bits are set.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ClickBindingAdapter;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.adapters.binding.DateBindingAdapter;
import callback.BindingClickListener;
import callback.LayoutClickListener;

public final class WpNewsListItemBinding extends WordpressItemViewsBinding implements LayoutClickListener.LayoutClickHandler, BindingClickListener.ClickCallback {

    /**
     * Views without binding expressions that mapBindings must still record, at slots 13 and 14 of
     * the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_play_List_Item_Wordpress_News, 13);
        sViewsWithIds.put(R.id.mtv_content_List_Item_Wordpress_News, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LayoutClickListener rowClickListener;
    @NonNull
    public final BindingClickListener dividerClickListener;
    @NonNull
    public final BindingClickListener reportClickListener;
    @NonNull
    public final BindingClickListener removeClickListener;
    /**
     * Bitmask of pending updates, read and written under synchronized(this); bit 0x20 stands for a
     * full rebind.
     */
    public long mDirtyFlags;

    public WpNewsListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated row and places each tagged view in the slot matching its
        // index, 15 slots in all, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private WpNewsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass views are taken from the array by index; slot 0 is the root ConstraintLayout,
        // read separately below.
        super(bindingComponent, root,
                (ImageFilterView) bindings[4],
                (ImageFilterView) bindings[11],
                (ImageFilterView) bindings[1],
                (ImageFilterView) bindings[12],
                (ImageFilterView) bindings[9],
                (ImageFilterView) bindings[10],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[8],
                (View) bindings[6]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find the views.
        this.ivAuthorImage.setTag(null);
        this.ivDislike.setTag(null);
        this.ivFeaturedImage.setTag(null);
        this.ivLike.setTag(null);
        this.ivReport.setTag(null);
        this.ivRemove.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvDateGmt.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViews.setTag(null);
        this.viewDivider.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);

        // The numbers 1 to 4 are source ids that tell the shared callbacks which view was clicked.
        this.rowClickListener = new LayoutClickListener(this,1);
        this.dividerClickListener = new BindingClickListener(this,2);
        this.reportClickListener = new BindingClickListener(this,3);
        this.removeClickListener = new BindingClickListener(this,4);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means bits set by another thread afterward stay
        // pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x21 selects bits 0x1 and 0x20; after invalidateAll the flags are 0x20, so this is
        // non-zero and the full path runs.
        long itemDirtyFlags = dirtyFlags & 0x21L;
        // 8 and 0 are View.GONE and View.VISIBLE.
        int likeButtonsVisibility = 8;
        Drawable ivLikeAndroidDrawable;
        Drawable ivDislikeAndroidDrawable;
        int likeCountVisibility;

        if (itemDirtyFlags != 0L) {
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= 0x400L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= 0x40L;
            }
            ivLikeAndroidDrawable = AppCompatResources.getDrawable(this.ivLike.getContext(), R.drawable.ic_like);
            ivDislikeAndroidDrawable = AppCompatResources.getDrawable(this.ivDislike.getContext(), R.drawable.ic_dislike);
            likeCountVisibility = 8;
        } else {
            ivLikeAndroidDrawable = null;
            ivDislikeAndroidDrawable = null;
            likeCountVisibility = 0;
        }
        // The like count text is "0" whenever bit 0x2 or 0x20 is set, otherwise null.
        String likes = (dirtyFlags & 0x22L) != 0L ? String.valueOf(0) : null;
        long visibilityDirtyFlags = dirtyFlags & 0x24L;
        // With bit 0x4 or 0x20 set the like buttons stay GONE; otherwise they become VISIBLE.
        if (visibilityDirtyFlags != 0L) {
            if (visibilityDirtyFlags != 0L) {
                dirtyFlags |= 0x1000L;
            }
        } else {
            likeButtonsVisibility = 0;
        }
        // Without bits 0x1 and 0x20 only the partial updates run and the method returns, leaving
        // images, drawables and the author, date and title texts untouched.
        if ((dirtyFlags & 0x21L) == 0L) {
            if ((dirtyFlags & 0x24L) != 0L) {
                this.ivDislike.setVisibility(likeButtonsVisibility);
                this.ivLike.setVisibility(likeButtonsVisibility);
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                this.ivReport.setOnClickListener(this.reportClickListener);
                this.ivRemove.setOnClickListener(this.removeClickListener);
                ClickBindingAdapter.setClickListener(this.rootLayout,this.rowClickListener);
                this.viewDivider.setOnClickListener(this.dividerClickListener);
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                TextViewBindingAdapter.setText(this.tvLikeCount, likes);
            }
            return;
        }
        // Full path: the author and featured images are passed a null URL and the text fields are
        // set to null, so the row starts blank.
        ImageBindingAdapterKt.setImageFromUrl(this.ivAuthorImage, null, null, false);
        this.ivDislike.setImageDrawable(ivDislikeAndroidDrawable);
        ImageBindingAdapterKt.setImageFromUrl(this.ivFeaturedImage, null, null, false);
        this.ivLike.setImageDrawable(ivLikeAndroidDrawable);
        TextViewBindingAdapter.setText(this.tvAuthorName, null);
        this.tvLikeCount.setVisibility(likeCountVisibility);
        DateBindingAdapter.setDate(this.tvDateGmt, null);
        DateBindingAdapter.setTitleText(this.tvTitle, null);
        // The visibility, listener and like-count steps follow here as well.
        if ((dirtyFlags & 0x24L) != 0L) {
            this.ivDislike.setVisibility(likeButtonsVisibility);
            this.ivLike.setVisibility(likeButtonsVisibility);
        }
        // Listeners are attached only when bit 0x20 is set, that is after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.ivReport.setOnClickListener(this.reportClickListener);
            this.ivRemove.setOnClickListener(this.removeClickListener);
            ClickBindingAdapter.setClickListener(this.rootLayout,this.rowClickListener);
            this.viewDivider.setOnClickListener(this.dividerClickListener);
        }
        // For flags 0x20 the full pass ends with the like buttons hidden, listeners attached, the
        // like count hidden and its text set to "0".
        if ((dirtyFlags & 0x22L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLikeCount, likes);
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
            // 32 is 0x20, a bit included in every mask executeBindings tests, so this one bit
            // schedules every update; any other pending bits are overwritten.
            mDirtyFlags = 32L;
        }
        // Asks the framework to run executeBindings on a later frame rather than now.
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {

    }

    @Override
    public final void onClick() {

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no observed field change marks this binding dirty.
        return false;
    }
}
