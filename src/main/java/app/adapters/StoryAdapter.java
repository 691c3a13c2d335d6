/*
 * Shows stories from StoryJSONItem rows: submitted lists are diffed by title and contents, each
 * row inflates list_item_story through data binding, and binding passes the story and the shared
 * StoryListener to the layout.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StoryItemBinding;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSONItem;
import java.util.Objects;
import listeners.StoryListener;

public final class StoryAdapter extends ListAdapter<StoryJSONItem, RecyclerView.ViewHolder> {

    static {
        new Companion();
    }

    /**
     * Stories with equal titles, including two null titles, are the same item; a change in any
     * field compared by StoryJSONItem.equals then rebinds that row.
     */
    public static final DiffUtil.ItemCallback<StoryJSONItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<StoryJSONItem>() {

        @Override
        public boolean areContentsTheSame(StoryJSONItem oldItem, StoryJSONItem newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(StoryJSONItem oldItem, StoryJSONItem newItem) {
            return Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }
    };
    public final StoryListener storyItemClickListener;

    public StoryAdapter(StoryListener storyClickListener) {
        super(DIFF_CALLBACK);
        this.storyItemClickListener = storyClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        // Both variables are set on each bind, since a recycled holder still carries the previous
        // story.
        storyViewHolder.binding.setStory(getItem(position));
        storyViewHolder.binding.setListener(storyItemClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // A single layout serves all rows; the view type argument is not read.
        StoryItemBinding binding = (StoryItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewgroup.getContext()),
                R.layout.list_item_story, viewgroup, false);
        return new StoryViewHolder(binding);
    }

    /**
     * Wraps the binding so onBindViewHolder can reach it after the holder is recycled.
     */
    public final class StoryViewHolder extends RecyclerView.ViewHolder {
        public final StoryItemBinding binding;

        public StoryViewHolder(StoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
