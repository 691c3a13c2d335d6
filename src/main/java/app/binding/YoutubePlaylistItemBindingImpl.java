/*
 * Binds one playlist row. executeBindings copies the snippet's title, channel, date and medium
 * thumbnail URL into the views, and wires three click listeners to the row, share and more views.
 * Each click listener is built with an id and calls back into this object. onClick() handles the
 * row and onClick(int) handles share and more; each reads item and listener at click time and does
 * nothing when the listener is null. Dirty bits are 1 for item, 2 for listener and 8 for full
 * invalidation.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ClickBindingAdapter;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Medium;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Thumbnails;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;
import listeners.OnYtPlaylistItemClickListener;
import callback.BindingClickListener;
import callback.LayoutClickListener;
import com.ellevo.urdu.helper.adapters.binding.DateBindingAdapter;

public final class YoutubePlaylistItemBindingImpl extends YoutubePlaylistItemBinding
implements LayoutClickListener.LayoutClickHandler, BindingClickListener.ClickCallback {

    /**
     * Holds only the divider, logo and play icon, at slots 7 to 9; slots 0 to 6 are the root and
     * the six views whose tags the private constructor clears.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    /**
     * Kept as a field because executeBindings attaches the row click listener to it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The three listeners are built once in the constructor and reused on every rebind, so the
     * same click objects serve every item this row shows.
     */
    public final LayoutClickListener layoutClickListener;

    public final BindingClickListener shareClickListener;

    public final BindingClickListener moreClickListener;

    // Maps view ids to their index in the bindings array.
    static {
        viewIndexMap.put(R.id.view_1_List_Item_Youtube_PlayLists, 7);
        viewIndexMap.put(R.id.siv_youtube_logo_List_Item_Youtube_PlayLists, 8);
        viewIndexMap.put(R.id.siv_play_List_Item_Youtube_PlayLists, 9);
    }

    public YoutubePlaylistItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, viewIndexMap));
    }

    private YoutubePlaylistItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the thumbnail, 6 is more, 5 is share, 3 is channel, 4 is date and 2 is title,
        // matching the parent's parameter order.
        super(component, root, (ImageFilterView) bindings[1], (ImageFilterView) bindings[6],
                (ImageFilterView) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[2]);
        final ImageFilterView playIcon = ((ImageFilterView) bindings[9]);
        final ShapeableImageView youtubeLogo = ((ShapeableImageView) bindings[8]);
        final ImageFilterView divider = ((ImageFilterView) bindings[7]);
        this.thumbnail.setTag(null);
        this.moreButton.setTag(null);
        this.shareButton.setTag(null);
        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        this.channelText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 2 (share) and 3 (more) come back in onClick and must stay in step with its branches.
        // Id 1 is routed to onClick().
        layoutClickListener = new LayoutClickListener(this, 1);
        shareClickListener = new BindingClickListener(this, 2);
        moreClickListener = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int clicktype) {
        // Id 2 goes to sharePlaylistItem, id 3 goes to showPlaylistDetailSheet, and any other id
        // is ignored.
        if (clicktype != 2) {
            if (clicktype == 3) {
                // item may be null here; it is passed to the listener unchanged.
                YoutubePlaylistItem playlistitem = this.item;
                OnYtPlaylistItemClickListener playlistlistener = this.listener;
                if (playlistlistener != null)
                    playlistlistener.showPlaylistDetailSheet(playlistitem);
            }
        } else {
            YoutubePlaylistItem itemToShare = this.item;
            OnYtPlaylistItemClickListener onYtPlaylistItemClickListener = this.listener;
            if (onYtPlaylistItemClickListener != null)
                onYtPlaylistItemClickListener.sharePlaylistItem(itemToShare);
        }
    }

    @Override
    public final void onClick() {
        // Reads item and listener when the row is clicked, so a later setItem or setListener takes
        // effect without reattaching the click.
        YoutubePlaylistItem playlistitem = this.item;
        OnYtPlaylistItemClickListener onytplaylistitemclicklistener = this.listener;
        if (onytplaylistitemclicklistener != null)
            onytplaylistitemclicklistener.navigateToPlaylistDetail(playlistitem);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copied and cleared under the lock, so a concurrent setter sets fresh bits and
            // triggers another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final YoutubePlaylistItem youtubeplaylistitemmodel = this.item;
        // Mask 9 is bit 1 (item) plus bit 8 (full invalidation); a listener change alone gives 2 &
        // 9 = 0 and skips the view updates.
        final long itemDirty = 9L & dirty;
        String snippetPublishedAt = null;
        String snippetChannelTitle = null;
        String snippetTitle = null;
        String thumbnailUrl = null;
        if (itemDirty != 0) {
            Snippet playlistSnippet;
            // Each step from item to snippet to thumbnails to medium is null-checked, so a missing
            // part leaves the later values null instead of throwing.
            if (youtubeplaylistitemmodel != null) {
                playlistSnippet = youtubeplaylistitemmodel.getSnippet();
            } else {
                playlistSnippet = null;
            }
            Thumbnails thumbs = null;
            if (playlistSnippet != null) {
                snippetPublishedAt = playlistSnippet.getPublishedAt();
                snippetChannelTitle = playlistSnippet.getChannelTitle();
                snippetTitle = playlistSnippet.getTitle();
                thumbs = playlistSnippet.getThumbnails();
            }
            // Only the channel title is trimmed.
            snippetChannelTitle = snippetChannelTitle != null ? snippetChannelTitle.trim() : null;
            Medium mediumThumbnail = thumbs != null ? thumbs.getMedium() : null;
            thumbnailUrl = mediumThumbnail != null ? mediumThumbnail.getUrl() : null;
        }
        if (itemDirty != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.thumbnail, thumbnailUrl, null, true);
            TextViewBindingAdapter.setText(this.channelText, snippetChannelTitle);
            DateBindingAdapter.setDate(this.dateText, snippetPublishedAt);
            DateBindingAdapter.setTitleText(this.titleText, snippetTitle);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers; they
        // need no later update because they are final and read the current item at click time.
        if ((dirty & 8L) != 0L) {
            this.moreButton.setOnClickListener(moreClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
            ClickBindingAdapter.setClickListener(this.rootLayout, layoutClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 discards pending bits 1 and 2, but mask 9 still rebinds the item.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(YoutubePlaylistItem playlistitem) {
        this.item = playlistitem;
        synchronized (this) {
            // Apart from bit 8, bit 1 is the only bit that triggers the text and image updates.
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setListener(OnYtPlaylistItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // executeBindings never tests bit 2; the click handlers read listener directly, so
            // this only forces a rebind pass.
            dirtyFlags = dirtyFlags | 2L;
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
