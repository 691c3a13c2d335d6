/*
 * Shows recent searches as a RecyclerView list: a submitted list of SearchTable rows is diffed by
 * DIFF_CALLBACK, each row inflates list_item_recent_search through data binding, and binding
 * passes the row and the shared SearchItemClickListener to the layout's variables.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchItemBinding;
import com.ellevo.urdu.R;
import com.ellevo.urdu.roomDatabase.tables.SearchTable;
import java.util.Objects;
import listeners.SearchItemClickListener;

public final class RecentSearchAdapter extends ListAdapter<SearchTable, RecyclerView.ViewHolder> {

    static {
        new Companion();
    }

    /**
     * Rows with equal titles count as the same entry, including two null titles; if such a row's
     * other fields differ per SearchTable.equals, it is rebound in place instead of being removed
     * and reinserted.
     */
    public static final DiffUtil.ItemCallback<SearchTable> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchTable>() {

        @Override
        public boolean areContentsTheSame(SearchTable oldItem, SearchTable newItem) {
            return
                    Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SearchTable oldItem, SearchTable newItem) {
            return Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }
    };

    public final SearchItemClickListener recentSearchClickListener;

    public RecentSearchAdapter(SearchItemClickListener searchItemClickListener) {
        super(DIFF_CALLBACK);
        this.recentSearchClickListener = searchItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentSearchViewHolder recentSearchViewHolder = (RecentSearchViewHolder) holder;
        // getItem reads the last list the differ applied; the listener is set again on every bind
        // because holders are reused for other rows.
        recentSearchViewHolder.binding.setSearchItem(getItem(position));
        recentSearchViewHolder.binding.setClickListener(recentSearchClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        SearchItemBinding binding = (SearchItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewgroup.getContext()),
                R.layout.list_item_recent_search, viewgroup, false);
        return new RecentSearchViewHolder(binding);
    }

    public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {

        public final SearchItemBinding binding;

        public RecentSearchViewHolder(SearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
