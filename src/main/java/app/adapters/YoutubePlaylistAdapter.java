/*
 * Shows a list of playlist items in a RecyclerView, mixing ordinary rows with ad slots.
 * ListAdapter compares each submitted list using DIFF_CALLBACK. getItemViewType marks items whose
 * etag is "yt" with adViewType. onCreateViewHolder turns that type into an AdViewHolder over an ad
 * placeholder layout, and any other type into a PlaylistViewHolder. onBindViewHolder then fills
 * each holder: playlist rows get their item and the shared click listener, and ad slots ask
 * adsHelper to show an ad in their frame, with one adsHelper and one listener serving every row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.ads.manager.AdsRecyclerHelper;
import com.ellevo.urdu.helper.enums.ads.AdType;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;

import app.binding.FrameLayoutBaseBinding;
import app.binding.YoutubePlaylistItemBinding;
import listeners.OnYtPlaylistItemClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class YoutubePlaylistAdapter extends ListAdapter<YoutubePlaylistItem, RecyclerView.ViewHolder>{

    /**
     * Two items count as the same row when their etags are equal, including when both are null,
     * and as unchanged when they are equal as whole objects; ListAdapter uses this pair to decide
     * which rows to move, rebind or animate when a new list is submitted.
     */
    public static final DiffUtil.ItemCallback<YoutubePlaylistItem> DIFF_CALLBACK;
    public final AdsRecyclerHelper adsHelper;
    /**
     * Fixed at 500000 in the constructor and compared in onCreateViewHolder to pick the ad layout;
     * because other rows use their position as type, a list with an ad at index 1 yields types 0,
     * 500000 and 2.
     */
    public final int adViewType;
    public final OnYtPlaylistItemClickListener onItemClickListener;

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayoutBaseBinding binding;

        public AdViewHolder(FrameLayoutBaseBinding frameLayoutBaseBinding) {
            super(frameLayoutBaseBinding.getRoot());
            this.binding = frameLayoutBaseBinding;
        }
    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final YoutubePlaylistItemBinding binding;

        public PlaylistViewHolder(YoutubePlaylistItemBinding youtubePlaylistItemBinding) {
            super(youtubePlaylistItemBinding.getRoot());
            this.binding = youtubePlaylistItemBinding;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        new Companion(null);
        DIFF_CALLBACK = new DiffUtil.ItemCallback<YoutubePlaylistItem>() {
            @Override
            public final boolean areContentsTheSame(YoutubePlaylistItem oldItem, YoutubePlaylistItem newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(YoutubePlaylistItem oldItem, YoutubePlaylistItem newItem) {
                String etag = oldItem.getEtag();
                return Intrinsics.areEqual(etag, newItem.getEtag()); }
                };
    }

    public YoutubePlaylistAdapter(AdsRecyclerHelper adsRecyclerHelper, OnYtPlaylistItemClickListener onYtPlaylistItemClickListener) {
        super(DIFF_CALLBACK);
        this.adsHelper = adsRecyclerHelper;
        this.onItemClickListener = onYtPlaylistItemClickListener;
        this.adViewType = 500000;
    }

    // Items tagged "yt" are ad slots and share one view type; every other item gets its own position as type.
    @Override
    public final int getItemViewType(int position) {
        // RecyclerView only reuses holders of the same type, so each playlist row's holder is
        // reused only at its own position, while all ad slots share one pool.
        return Intrinsics.areEqual(getCurrentList().get(position).getEtag(), "yt") ? this.adViewType : position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is looked up for every row, but only playlist holders use it.
        YoutubePlaylistItem youtubePlaylistItem = getItem(position);
        if (holder instanceof PlaylistViewHolder) {
            PlaylistViewHolder holderView = (PlaylistViewHolder) holder;
            YoutubePlaylistItemBinding youtubePlaylistItemBinding = holderView.binding;
            // Item and listener are both set on every bind, so a reused holder never keeps the
            // previous list's data.
            youtubePlaylistItemBinding.setItem(youtubePlaylistItem);
            youtubePlaylistItemBinding.setListener(onItemClickListener);
            return;
        }
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolderView = (AdViewHolder) holder;
            FrameLayout frameLayout = adViewHolderView.binding.frameLayout;
            // getClass() throws NullPointerException here if the binding has no frame, before the
            // ad call is made.
            frameLayout.getClass();
            // Every bind of an ad slot requests an ad again, so scrolling an ad row back into view
            // calls showAd once more.
            adsHelper.showAd(AdType.yt_recycler_view, frameLayout, false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (viewType == this.adViewType) {
            // The parent supplies layout parameters but the view is not attached to it, since
            // RecyclerView attaches holder views itself.
            FrameLayoutBaseBinding frameLayoutBaseBinding = (FrameLayoutBaseBinding) DataBindingUtil.inflate(from, R.layout.ad_placeholder, parent, false);
            frameLayoutBaseBinding.getClass();
            return new AdViewHolder(frameLayoutBaseBinding);
        }
        YoutubePlaylistItemBinding youtubePlaylistItemBinding = (YoutubePlaylistItemBinding) DataBindingUtil.inflate(from, R.layout.list_item_youtube_playlists, parent, false);
        youtubePlaylistItemBinding.getClass();
        return new PlaylistViewHolder(youtubePlaylistItemBinding);
    }
}
