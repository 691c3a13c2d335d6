/*
 * Shows saved entries, where each SavedTable row can carry a news WPItem, a YouTube video and a
 * YouTube playlist. Binding first hands the row and the shared click listener to the layout. It
 * then fills the same author, title, image and play icon views from each non-null source, in the
 * order news, video, playlist, so a later source overwrites an earlier one. News images load with
 * Glide, while video and playlist images go through ImageBindingAdapterKt.setImageFromUrl using
 * the medium thumbnail.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SavedItemBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Medium;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Snippet;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Thumbnails;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;
import com.ellevo.urdu.roomDatabase.tables.SavedTable;
import com.ellevo.urdu.helper.adapters.binding.DateBindingAdapter;
import java.util.Objects;
import listeners.SavedItemClickListener;

public final class SavedItemsAdapter extends ListAdapter<SavedTable, RecyclerView.ViewHolder> {

    static {
        new Companion();
    }

    public static final DiffUtil.ItemCallback<SavedTable> DIFF_CALLBACK = new DiffUtil.ItemCallback<SavedTable>() {

        @Override
        public boolean areContentsTheSame(SavedTable oldItem, SavedTable newItem) {
            return
                    Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SavedTable oldItem, SavedTable newItem) {
            // Entries are matched by id, and a null id matches another null id; contents are
            // compared with SavedTable.equals.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
    };

    public final SavedItemClickListener savedItemClickListener;

    public SavedItemsAdapter(SavedItemClickListener savedItemClickListener) {
        super(DIFF_CALLBACK);
        this.savedItemClickListener = savedItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SavedViewHolder savedViewHolder = (SavedViewHolder) holder;
        // getItem returns the row at this position in the list the differ last applied.
        SavedTable savedItem = getItem(position);
        savedViewHolder.binding.setSavedItem(savedItem);
        savedViewHolder.binding.setClickListener(savedItemClickListener);

        WPItem wpItem = savedItem.getWpItem();
        if (wpItem != null) {
            // Kotlin's trim removes leading and trailing whitespace, so an author name of "  Staff
            // " is shown as "Staff".
            String authorName = wpItem.getAuthor_name();
            // A null author name leaves the author name text null.
            savedViewHolder.binding.authorNameText.setText(authorName != null ? kotlin.text.StringsKt.trim((CharSequence) authorName).toString() : null);
            MaterialTextView mtvTitleListItemSaved = savedViewHolder.binding.mtvTitleListItemSaved;
            DateBindingAdapter.setText(mtvTitleListItemSaved, String.valueOf(wpItem.getTitle()));
            ImageFilterView ifvImageListItemSaved = savedViewHolder.binding.ifvImageListItemSaved;
            String thumbnailUrl = String.valueOf(wpItem.getThumbnail_img());
            // Glide.with(view) scopes the request to the view, and loading into the same view
            // replaces any request left from the row it last showed.
            Glide.with(ifvImageListItemSaved).load(thumbnailUrl).into(ifvImageListItemSaved);
            String my_post_type = wpItem.getMy_post_type();
            // The play icon is set in every branch so a recycled row never keeps the previous
            // item's visibility. Only post type "wpyt" shows it; a null or empty type hides it.
            if (!(my_post_type == null || my_post_type.length() == 0)) {
                // The empty check already ran, so this comparison alone decides: "wpyt" shows the
                // icon, while for example "wpyt_ext" hides it here.
                if (Objects.equals(wpItem.getMy_post_type(), "wpyt")) {

                    savedViewHolder.binding.playIcon.setVisibility(View.VISIBLE);
                } else {
                    savedViewHolder.binding.playIcon.setVisibility(View.GONE);
                }
            } else {
                savedViewHolder.binding.playIcon.setVisibility(View.GONE);
            }

        }

        // Checked independently of the news item rather than as an else branch; a row with both
        // would end with the video's author, image, title and icon.
        YoutubeVideoItem youtubeItem = savedItem.getYoutubeItem();

        if (youtubeItem != null) {
            Snippet snippet = youtubeItem.getSnippet();
            // The author text is the channel title, or null when the snippet is missing.
            savedViewHolder.binding.authorNameText.setText(snippet != null ? snippet.getChannelTitle() : null);
            ImageFilterView ifvImageListItemSaved = savedViewHolder.binding.ifvImageListItemSaved;

            Snippet snippet2 = youtubeItem.getSnippet();
            String url = null;
            Medium medium2;
            // The URL comes from snippet, then thumbnails, then the medium size; a null at any
            // step leaves url null, and that null is still passed to setImageFromUrl.
            Thumbnails thumbnails = snippet2 != null ? snippet2.getThumbnails() : null;
            if (thumbnails != null && (medium2 = thumbnails.getMedium()) != null) {
                url = medium2.getUrl();
            }
            ImageBindingAdapterKt.setImageFromUrl(ifvImageListItemSaved, url, null, true);
            MaterialTextView mtvTitleListItemSaved = savedViewHolder.binding.mtvTitleListItemSaved;
            Snippet snippet3 = youtubeItem.getSnippet();
            String title = snippet3 != null ? snippet3.getTitle() : null;
            // Unlike the news branch, a missing title becomes an empty string before
            // DateBindingAdapter.setText.
            DateBindingAdapter.setText(mtvTitleListItemSaved, title != null ? title : "");
            // Video rows always show the play icon.
            savedViewHolder.binding.playIcon.setVisibility(View.VISIBLE);

        }

        // Same steps as the video branch, but with the playlist model's Snippet, Thumbnails and
        // Medium, which share names with the video types and live in the playlists package, hence
        // the full names.
        YoutubePlaylistItem youtubePlaylistItem = savedItem.getYoutubePlaylistItem();
        if (youtubePlaylistItem != null) {
            com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet snippet = youtubePlaylistItem.getSnippet();
            savedViewHolder.binding.authorNameText.setText(snippet != null ? snippet.getChannelTitle() : null);
            ImageFilterView ifvImageListItemSaved = savedViewHolder.binding.ifvImageListItemSaved;

            com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet snippet2 = youtubePlaylistItem.getSnippet();
            String url = null;
            com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Medium medium;
            com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Thumbnails thumbnails = snippet2 != null ? snippet2.getThumbnails() : null;
            if (thumbnails != null && (medium = thumbnails.getMedium()) != null) {
                url = medium.getUrl();
            }
            ImageBindingAdapterKt.setImageFromUrl(ifvImageListItemSaved, url, null, true);
            MaterialTextView mtvTitleListItemSaved = savedViewHolder.binding.mtvTitleListItemSaved;
            com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet snippet3 = youtubePlaylistItem.getSnippet();
            String title = snippet3 != null ? snippet3.getTitle() : null;
            DateBindingAdapter.setText(mtvTitleListItemSaved, title != null ? title : "");
            // Playlist rows, like video rows, always show the play icon.
            savedViewHolder.binding.playIcon.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // Every row uses list_item_saved; there is one view type, so the view type argument is
        // ignored.
        SavedItemBinding binding = (SavedItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewgroup.getContext()),
                R.layout.list_item_saved, viewgroup, false);
        return new SavedViewHolder(binding);
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the row's views without lookups.
     */
    public final class SavedViewHolder extends RecyclerView.ViewHolder {

        public final SavedItemBinding binding;

        public SavedViewHolder(SavedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
