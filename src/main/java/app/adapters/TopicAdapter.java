/*
 * Shows the TopicItem entries of one section in a RecyclerView, with the row layout chosen by the
 * mutable layoutStyle string. Every row is bound to the section Tab fixed at construction, plus
 * its own item, its position and a shared ItemClickListener, so each row has both the section and
 * the item available. onCreateViewHolder maps the style to one of six layouts and wraps the
 * binding in a generic TopicViewHolder. onBindViewHolder recognizes the concrete binding class and
 * fills it. Topics are matched by title and rebound when equals differs.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import androidx.viewbinding.ViewBinding;
import app.binding.ChipBaseBinding;
import app.binding.ListItemDynamicTopicHzSmallBinding;
import app.binding.ListItemDynamicTopicLargeBinding;
import app.binding.ListItemDynamicTopicGridRoundBinding;
import app.binding.ListItemDynamicTopicHzLargeBinding;
import app.binding.TopicSmallBinding;
import listeners.ItemClickListener;

import java.util.Objects;

public final class TopicAdapter extends ListAdapter<TopicItem, RecyclerView.ViewHolder> {
    public static final DiffUtil.ItemCallback<TopicItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public final boolean areContentsTheSame(TopicItem oldItem, TopicItem newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(TopicItem oldItem, TopicItem newItem) {
            // Title is the identity: topics sharing a title are diffed as the same item, and two
            // null titles also match.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }
    };

    public final ItemClickListener listener;

    /**
     * Read only when holders are created, so set it before the list first lays out rows.
     * Recognized values are "large", "grid_2", "grid_3", "small", "grid_3_round", "hz_small",
     * "hz_large", "button" and "cloud". Any other value, or null, gives the large layout.
     */
    public String layoutStyle = "large";

    /**
     * Shared by every row of this adapter and set on each binding next to the item, because the
     * same section applies to all rows.
     */
    public final Tab tab;

    public final class TopicViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

        public final T binding;

        public TopicViewHolder(T globalBinding) {
            super(globalBinding.getRoot());
            this.binding = globalBinding;
        }
    }

    /**
     * The tab cannot be replaced later, so a different section needs a new adapter instance.
     */
    public TopicAdapter(ItemClickListener itemClickListener, Tab sectionTab) {
        super(DIFF_CALLBACK);
        this.listener = itemClickListener;
        this.tab = sectionTab;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TopicViewHolder. Each branch
        // fetches the item at the bound position itself and passes the position boxed as an
        // Integer.
        ViewBinding binding = ((TopicViewHolder) holder).binding;
        if (binding instanceof ListItemDynamicTopicLargeBinding) {
            TopicItem topicItem = getItem(position);
            ListItemDynamicTopicLargeBinding largeBinding = (ListItemDynamicTopicLargeBinding) binding;
            largeBinding.setTab(this.tab);
            largeBinding.setItem(topicItem);
            largeBinding.setPosition(Integer.valueOf(position));
            largeBinding.setListener(this.listener);
        } else if (binding instanceof TopicSmallBinding) {
            TopicItem topicItem = getItem(position);
            TopicSmallBinding smallBinding = (TopicSmallBinding) binding;
            smallBinding.setTab(this.tab);
            smallBinding.setItem(topicItem);
            smallBinding.setPosition(Integer.valueOf(position));
            smallBinding.setListener(this.listener);
        } else if (binding instanceof ListItemDynamicTopicGridRoundBinding) {
            TopicItem topicItem = getItem(position);
            ListItemDynamicTopicGridRoundBinding gridRoundBinding = (ListItemDynamicTopicGridRoundBinding) binding;
            gridRoundBinding.setTab(this.tab);
            gridRoundBinding.setItem(topicItem);
            gridRoundBinding.setPosition(Integer.valueOf(position));
            // This binding takes the click listener through setClickListener rather than
            // setListener.
            gridRoundBinding.setClickListener(this.listener);
        } else if (binding instanceof ListItemDynamicTopicHzSmallBinding) {
            TopicItem topicItem = getItem(position);
            ListItemDynamicTopicHzSmallBinding hzSmallBinding = (ListItemDynamicTopicHzSmallBinding) binding;
            hzSmallBinding.setTab(this.tab);
            hzSmallBinding.setItem(topicItem);
            hzSmallBinding.setPosition(Integer.valueOf(position));
            hzSmallBinding.setListener(this.listener);
        } else if (binding instanceof ListItemDynamicTopicHzLargeBinding) {
            TopicItem topicItem = getItem(position);
            ListItemDynamicTopicHzLargeBinding hzLargeBinding = (ListItemDynamicTopicHzLargeBinding) binding;
            hzLargeBinding.setTab(this.tab);
            hzLargeBinding.setItem(topicItem);
            hzLargeBinding.setPosition(Integer.valueOf(position));
            // The horizontal large binding receives the listener through setCallback.
            hzLargeBinding.setCallback(this.listener);
        } else if (binding instanceof ChipBaseBinding) {
            // Reached for the "cloud" style, whose layout uses ChipBaseBinding.
            TopicItem topicItem = getItem(position);
            ChipBaseBinding cloudBinding = (ChipBaseBinding) binding;
            cloudBinding.setTab(this.tab);
            cloudBinding.setItem(topicItem);
            cloudBinding.setPosition(Integer.valueOf(position));
            cloudBinding.setListener(this.listener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        try {
            String styleName = this.layoutStyle;
            // "grid_2" and "grid_3" share the large row with "large"; column arrangement is not
            // set by this adapter.
            if (Objects.equals(styleName, "large") || Objects.equals(styleName, "grid_2") || Objects.equals(styleName, "grid_3")) {
                ListItemDynamicTopicLargeBinding largeBinding = (ListItemDynamicTopicLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_topic_large, recyclerView, false);
                return new TopicViewHolder(largeBinding);
            } else if (Objects.equals(styleName, "small")) {
                TopicSmallBinding smallBinding = (TopicSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_topic_small, recyclerView, false);
                return new TopicViewHolder(smallBinding);
            } else if (Objects.equals(styleName, "grid_3_round")) {
                ListItemDynamicTopicGridRoundBinding gridRoundBinding = (ListItemDynamicTopicGridRoundBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_topic_grid_round, recyclerView, false);
                return new TopicViewHolder(gridRoundBinding);
            } else if (Objects.equals(styleName, "hz_small")) {
                ListItemDynamicTopicHzSmallBinding hzSmallBinding = (ListItemDynamicTopicHzSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_topic_hz_small, recyclerView, false);
                return new TopicViewHolder(hzSmallBinding);
            } else if (Objects.equals(styleName, "hz_large")) {
                ListItemDynamicTopicHzLargeBinding hzLargeBinding = (ListItemDynamicTopicHzLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_topic_hz_large, recyclerView, false);
                return new TopicViewHolder(hzLargeBinding);
            } else if (Objects.equals(styleName, "button")) {
                TopicSmallBinding buttonBinding = (TopicSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_topic_small, recyclerView, false);
                return new TopicViewHolder(buttonBinding);
            } else if (Objects.equals(styleName, "cloud")) {
                ChipBaseBinding cloudBinding = (ChipBaseBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_topic_cloud, recyclerView, false);
                return new TopicViewHolder(cloudBinding);
            } else {
                ListItemDynamicTopicLargeBinding defaultBinding = (ListItemDynamicTopicLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_topic_large, recyclerView, false);
                return new TopicViewHolder(defaultBinding);
            }
        } catch (OutOfMemoryError unused) {
            // Fall back to the large layout when inflating the chosen one runs out of memory
            ListItemDynamicTopicLargeBinding fallbackBinding = (ListItemDynamicTopicLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_topic_large, recyclerView, false);
            return new TopicViewHolder(fallbackBinding);
        }
    }
}
