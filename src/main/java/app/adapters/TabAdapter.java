/*
 * Shows Tab items in a RecyclerView, using one of several data-bound row layouts picked by the
 * mutable layoutStyle string. onCreateViewHolder maps the style to a layout and wraps its binding
 * in a generic TabViewHolder. onBindViewHolder then tests the binding's concrete class and sets
 * the tab, its position and the shared TabClickListener. The style is read only when holders are
 * created and never stored per row, so changing it does not alter holders that already exist. Tabs
 * are matched by title and rebound when equals differs.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import androidx.viewbinding.ViewBinding;
import app.binding.ListItemDynamicNavHzLargeBinding;
import app.binding.ListItemDynamicNavHzSmallBinding;
import app.binding.TabCloudBinding;
import app.binding.TabItemBaseBinding;
import app.binding.ListItemDynamicNavLargeBinding;
import app.binding.ListItemDynamicNavSmallBinding;
import listeners.TabClickListener;

import java.util.Objects;

public final class TabAdapter extends ListAdapter<Tab, RecyclerView.ViewHolder> {
    /**
     * Title is the identity, so two tabs with the same title are diffed as one item, and two null
     * titles also match.
     */
    public static final DiffUtil.ItemCallback<Tab> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public final boolean areContentsTheSame(Tab oldItem, Tab newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Tab oldItem, Tab newItem) {
            return Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }
    };

    public final TabClickListener listener;

    /**
     * Recognized values are "large", "grid_2", "grid_3", "small", "grid_3_round", "hz_small",
     * "hz_large", "button" and "cloud". Anything else, including null, gets the large layout. Set
     * it before rows are first created, since it is not consulted when binding.
     */
    public String layoutStyle = "large";

    /**
     * Generic over the binding so one holder class serves every layout. The adapter uses it raw,
     * so the real type check is the instanceof chain in onBindViewHolder.
     */
    public final class TabViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

        public final T binding;

        public TabViewHolder(T globalBinding) {
            super(globalBinding.getRoot());
            this.binding = globalBinding;
        }
    }

    public TabAdapter(TabClickListener tabClickListener) {
        super(DIFF_CALLBACK);
        this.listener = tabClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TabViewHolder. Each branch passes
        // the position boxed as an Integer, along with the item at that position.
        ViewBinding binding = ((TabViewHolder) holder).binding;
        if (binding instanceof ListItemDynamicNavLargeBinding) {
            ListItemDynamicNavLargeBinding largeBinding = (ListItemDynamicNavLargeBinding) binding;
            largeBinding.setTab(getItem(position));
            largeBinding.setPosition(Integer.valueOf(position));
            largeBinding.setListener(this.listener);
        } else if (binding instanceof ListItemDynamicNavSmallBinding) {
            ListItemDynamicNavSmallBinding smallBinding = (ListItemDynamicNavSmallBinding) binding;
            smallBinding.setTab(getItem(position));
            smallBinding.setPosition(Integer.valueOf(position));
            smallBinding.setListener(this.listener);
        } else if (binding instanceof TabItemBaseBinding) {
            TabItemBaseBinding gridRoundBinding = (TabItemBaseBinding) binding;
            gridRoundBinding.setTab(getItem(position));
            gridRoundBinding.setPosition(Integer.valueOf(position));
            gridRoundBinding.setListener(this.listener);
        } else if (binding instanceof ListItemDynamicNavHzSmallBinding) {
            ListItemDynamicNavHzSmallBinding hzSmallBinding = (ListItemDynamicNavHzSmallBinding) binding;
            hzSmallBinding.setTab(getItem(position));
            hzSmallBinding.setPosition(Integer.valueOf(position));
            hzSmallBinding.setClickListener(this.listener);
        } else if (binding instanceof ListItemDynamicNavHzLargeBinding) {
            ListItemDynamicNavHzLargeBinding hzLargeBinding = (ListItemDynamicNavHzLargeBinding) binding;
            hzLargeBinding.setTab(getItem(position));
            hzLargeBinding.setPosition(Integer.valueOf(position));
            hzLargeBinding.setClickListener(this.listener);
        } else if (binding instanceof TabCloudBinding) {
            TabCloudBinding cloudBinding = (TabCloudBinding) binding;
            cloudBinding.setTab(getItem(position));
            cloudBinding.setPosition(Integer.valueOf(position));
            cloudBinding.setListener(this.listener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        try {
            String styleName = this.layoutStyle;
            // "grid_2" and "grid_3" inflate the same large row as "large"; this adapter does not
            // arrange columns itself.
            if (Objects.equals(styleName, "large") || Objects.equals(styleName, "grid_2") || Objects.equals(styleName, "grid_3")) {
                ListItemDynamicNavLargeBinding largeBinding = (ListItemDynamicNavLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_large, recyclerView, false);
                return new TabViewHolder(largeBinding);
            } else if (Objects.equals(styleName, "small")) {
                ListItemDynamicNavSmallBinding smallBinding = (ListItemDynamicNavSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_small, recyclerView, false);
                return new TabViewHolder(smallBinding);
            } else if (Objects.equals(styleName, "grid_3_round")) {
                TabItemBaseBinding gridRoundBinding = (TabItemBaseBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_grid_round, recyclerView, false);
                return new TabViewHolder(gridRoundBinding);
            } else if (Objects.equals(styleName, "hz_small")) {
                ListItemDynamicNavHzSmallBinding hzSmallBinding = (ListItemDynamicNavHzSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_hz_small, recyclerView, false);
                return new TabViewHolder(hzSmallBinding);
            } else if (Objects.equals(styleName, "hz_large")) {
                ListItemDynamicNavHzLargeBinding hzLargeBinding = (ListItemDynamicNavHzLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_hz_large, recyclerView, false);
                return new TabViewHolder(hzLargeBinding);
            } else if (Objects.equals(styleName, "button")) {
                ListItemDynamicNavSmallBinding smallBinding = (ListItemDynamicNavSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_small, recyclerView, false);
                return new TabViewHolder(smallBinding);
            } else if (Objects.equals(styleName, "cloud")) {
                TabCloudBinding cloudBinding = (TabCloudBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_cloud, recyclerView, false);
                return new TabViewHolder(cloudBinding);
            } else {
                ListItemDynamicNavLargeBinding largeBinding = (ListItemDynamicNavLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_large, recyclerView, false);
                return new TabViewHolder(largeBinding);
            }
        } catch (OutOfMemoryError unused) {
            // Fall back to the large layout when inflating the chosen one runs out of memory
            ListItemDynamicNavLargeBinding fallbackBinding = (ListItemDynamicNavLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_large, recyclerView, false);
            return new TabViewHolder(fallbackBinding);
        }
    }
}
