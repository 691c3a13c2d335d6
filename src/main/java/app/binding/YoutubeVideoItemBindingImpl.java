/*
 * Binds one video row. setItem and setCallback store values in the base fields and set dirty bits.
 * executeBindings later reads the item's snippet to fill the thumbnail, channel, date and title.
 * The click listeners built in the constructor call back into the two onClick methods, which
 * forward the current item to the callback. The bits in use are 0x1 for a new item, 0x2 for a new
 * callback and 0x8 for a full rebind.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ellevo.urdu.helper.adapters.binding.DateBindingAdapter;
import callback.BindingClickListener;
import callback.LayoutClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ClickBindingAdapter;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Medium;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Snippet;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Thumbnails;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import listeners.VideoItemCallback;
import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;

public final class YoutubeVideoItemBindingImpl extends YoutubeVideoItemBinding implements BindingClickListener.ClickCallback, LayoutClickListener.LayoutClickHandler {
    /**
     * There is no include table; these three ids take slots 7 to 9 so mapBindings can find the
     * views, but no field keeps them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_1_List_Item_Youtube, 7);
        sViewsWithIds.put(R.id.siv_youtube_logo_List_Item_Youtube, 8);
        sViewsWithIds.put(R.id.siv_play_List_Item_Youtube, 9);
    }

    public final BindingClickListener shareClickListener;
    public final BindingClickListener moreClickListener;
    public final LayoutClickListener rowClickListener;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public YoutubeVideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private YoutubeVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the thumbnail is slot 1, more 6, share 5,
        // channel 3, date 4 and title 2, and the root layout at slot 0 is kept below.
        super(bindingComponent, root
            , (ImageFilterView) bindings[1]
            , (ImageFilterView) bindings[6]
            , (ImageFilterView) bindings[5]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[2]
            );
        this.thumbnail.setTag(null);
        this.moreButton.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.channelText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the data binding library
        // find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Ids 2 and 3 must match the cases in onClick(int).
        this.shareClickListener = new BindingClickListener(this, 2);
        this.moreClickListener = new BindingClickListener(this, 3);
        // The row listener's id 1 is never examined, because the no-argument onClick handles that
        // listener.
        this.rowClickListener = new LayoutClickListener(this, 1);
        // Runs after the listeners exist, so the first bind, with bit 0x8 set, attaches listeners
        // that are not null.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings here, so only this row's own flags count.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // 0x8 requests a full rebind, including the click listeners
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(YoutubeVideoItem Item) {
        // The field is written outside the lock; only the dirty bit is set under it. For example,
        // after a completed bind this call leaves the flags at 0x1. The 0x9 test in
        // executeBindings catches that value, so the texts and image refresh, but the listeners
        // are not reattached.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setCallback(VideoItemCallback Callback) {
        // A new callback sets bit 0x2, which matches neither the 0x9 nor the 0x8 mask, so on its
        // own it changes no view.
        this.callback = Callback;
        synchronized (this) {
            // executeBindings() draws nothing from the callback. The click handlers read it at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Ids not listed fall through with no action. Both cases read the item and callback at
        // click time, so the latest values set are used. A null item is passed on as it is, and
        // with no callback the click is dropped.
        switch(sourceId) {
            case 2: {
                YoutubeVideoItem Item = this.item;
                VideoItemCallback ParentCallback = this.callback;
                if (ParentCallback != null) {
                    ParentCallback.shareVideo(Item);
                }
                break;
            }
            case 3: {
                YoutubeVideoItem Item = this.item;
                VideoItemCallback ParentCallback = this.callback;
                if (ParentCallback != null) {
                    ParentCallback.showDetailSheet(Item);
                }
                break;
            }
        }
    }
    @Override
    public final void onClick() {
        // Same pattern as the buttons: the current item goes to navigateToDetail, and nothing
        // happens while no callback is set.
        YoutubeVideoItem Item = this.item;
        VideoItemCallback ParentCallback = this.callback;
        if (ParentCallback != null) {
            ParentCallback.navigateToDetail(Item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock means that a setter running during
            // this pass sets bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String field_thumbnail_url = null;
        String field_snippet_publishedAt = null;
        String field_snippet_title = null;
        String field_snippet_channelTitle = null;
        YoutubeVideoItem item = this.item;
        Snippet ItemSnippet = null;
        Thumbnails SnippetThumbnails = null;
        Medium ThumbnailsMedium = null;
        // 0x9 joins the item bit 0x1 and the full-rebind bit 0x8, so either a new item or an
        // invalidateAll refills the views.
        if ((dirtyFlags & 0x9L) != 0) {
            // read item.snippet
            if (item != null) {
                ItemSnippet = item.getSnippet();
            }

            // Each step of the chain item, snippet, thumbnails, medium, url is null-checked. A
            // null anywhere leaves the remaining values null, and those nulls are still handed to
            // the adapters below.
            if (ItemSnippet != null) {
                field_snippet_publishedAt = ItemSnippet.getPublishedAt();
                field_snippet_channelTitle = ItemSnippet.getChannelTitle();
                field_snippet_title = ItemSnippet.getTitle();
                SnippetThumbnails = ItemSnippet.getThumbnails();
            }

            // Trimming removes surrounding whitespace, so " Channel " becomes "Channel"; the other
            // snippet strings are passed untrimmed.
            if (field_snippet_channelTitle != null) {
                // read item.snippet.channelTitle.trim()
                field_snippet_channelTitle = field_snippet_channelTitle.trim();
            }

            if (SnippetThumbnails != null) {
                // read item.snippet.thumbnails.medium
                ThumbnailsMedium = SnippetThumbnails.getMedium();
            }

            if (ThumbnailsMedium != null) {
                // read item.snippet.thumbnails.medium.url
                field_thumbnail_url = ThumbnailsMedium.getUrl();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.thumbnail, field_thumbnail_url, null, true);
            TextBindingAdapter.setText(this.channelText, field_snippet_channelTitle);
            DateBindingAdapter.setDate(this.dateText, field_snippet_publishedAt);
            DateBindingAdapter.setTitleText(this.titleText, field_snippet_title);
        }
        // Attached only on a full rebind. The more button fires showDetailSheet (id 3), the share button fires
        // shareVideo (id 2), and the whole row goes to navigateToDetail.
        if ((dirtyFlags & 0x8L) != 0) {
            this.moreButton.setOnClickListener(this.moreClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
            ClickBindingAdapter.setClickListener(this.rootLayout, this.rowClickListener);
        }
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
