/*
 * Lists YouTube videos with ad rows mixed in: an item whose etag is "yt" becomes an ad placeholder
 * filled by AdsRecyclerHelper, and every other item binds to list_item_youtube with the shared
 * VideoItemCallback. getItemViewType picks the type, onCreateViewHolder picks the holder class
 * from it, and onBindViewHolder branches on that class.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameLayoutBaseBinding;
import app.binding.YoutubeVideoItemBinding;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.ads.manager.AdsRecyclerHelper;
import com.ellevo.urdu.helper.enums.ads.AdType;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import java.util.Objects;
import listeners.VideoItemCallback;

public final class YoutubeVideosAdapter extends ListAdapter<YoutubeVideoItem, RecyclerView.ViewHolder> {

    static {
        new Companion();
    }

    public static final DiffUtil.ItemCallback<YoutubeVideoItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<YoutubeVideoItem>() {

        @Override
        public boolean areContentsTheSame(YoutubeVideoItem oldItem, YoutubeVideoItem newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(YoutubeVideoItem oldItem, YoutubeVideoItem newItem) {
            // Videos are matched by etag, so all ad rows, which share the etag "yt", count as the
            // same item; contents use YoutubeVideoItem.equals.
            return Objects.equals(oldItem.getEtag(), newItem.getEtag());
        }
    };
    // View type for ad placeholder rows, whose etag is "yt"
    public final int adViewType;
    public final AdsRecyclerHelper adsHelper;
    public final VideoItemCallback videoClickListener;

    public YoutubeVideosAdapter(AdsRecyclerHelper adsRecyclerHelper, VideoItemCallback videoItemCallback) {
        super(DIFF_CALLBACK);
        // Fixed at 500000, the same value the news adapter uses.
        this.adViewType = 500000;
        this.adsHelper = adsRecyclerHelper;
        this.videoClickListener = videoItemCallback;
    }

    @Override
    public int getItemViewType(int i) {
        // Non-ad rows get their own position as view type, e.g. position 2 gets type 2, so holders
        // are reused only for the same position; any "yt" item gets 500000.
        return Objects.equals(getCurrentList().get(i).getEtag(), "yt") ? this.adViewType : i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YoutubeVideoItem youtubeVideoItem = getItem(position);
        // Branching on the holder class keeps binding consistent with the holder chosen in
        // onCreateViewHolder.
        if (holder instanceof YoutubeViewHolder) {
            ((YoutubeViewHolder) holder).binding.setItem(youtubeVideoItem);
            ((YoutubeViewHolder) holder).binding.setCallback(this.videoClickListener);

        } else if (holder instanceof AdViewHolder) {
            AdsRecyclerHelper adsRecyclerHelper = this.adsHelper;
            // A null helper leaves the ad placeholder empty.
            if (adsRecyclerHelper != null) {
                AdType adType = AdType.yt_recycler_view;
                FrameLayout flContainer = ((AdViewHolder) holder).binding.frameLayout;
                // The last argument is always false in this adapter.
                adsRecyclerHelper.showAd(adType, flContainer, false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        RecyclerView.ViewHolder youtubeViewHolder;
        LayoutInflater from = LayoutInflater.from(viewgroup.getContext());

        // Only the ad view type gets the placeholder; every other type, being a position, gets a
        // video row.
        if (i == this.adViewType) {



            FrameLayoutBaseBinding adBinding = (FrameLayoutBaseBinding) DataBindingUtil.inflate(from, R.layout.ad_placeholder, viewgroup, false);
            youtubeViewHolder = new AdViewHolder(adBinding);
        } else {


            YoutubeVideoItemBinding binding = (YoutubeVideoItemBinding) DataBindingUtil.inflate(from, R.layout.list_item_youtube, viewgroup, false);
            youtubeViewHolder = new YoutubeViewHolder(binding);
        }

        return youtubeViewHolder;
    }

    /**
     * Holds the placeholder binding whose frameLayout is passed to showAd as the ad container.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {


        public final FrameLayoutBaseBinding binding;

        public AdViewHolder(FrameLayoutBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Holds the video row binding so each bind can reset the item and callback.
     */
    public final class YoutubeViewHolder extends RecyclerView.ViewHolder {

        public final YoutubeVideoItemBinding binding;

        public YoutubeViewHolder(YoutubeVideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
