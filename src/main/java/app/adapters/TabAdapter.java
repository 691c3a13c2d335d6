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
    public static final DiffUtil.ItemCallback<Tab> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        // Two tabs pass this check only if Objects.equals holds on the whole objects.
        @Override
        public final boolean areContentsTheSame(Tab oldItem, Tab newItem) {
            return Objects.equals(oldItem, newItem);
        }

        // Only titles are compared here. Tabs with equal titles match even if other fields differ,
        // and two null titles also match.
        @Override
        public final boolean areItemsTheSame(Tab oldItem, Tab newItem) {
            return Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }
    };

    public final TabClickListener listener;

    /**
     * Read only when a holder is created. Holders made before a change keep their old layout.
     * onBindViewHolder dispatches on binding type, so a mix of old and new holders still binds.
     */
    public String layoutStyle = "large";

    /**
     * A non-static inner class, so every holder keeps a reference to this adapter.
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
        // Every holder must be a TabViewHolder made by onCreateViewHolder; any other holder fails
        // this cast.
        ViewBinding binding = ((TabViewHolder) holder).binding;
        // The first matching type wins. If one of these binding types extends another, the more
        // specific check has to come first. A binding that matches none is left unbound and no
        // error is raised.
        if (binding instanceof ListItemDynamicNavLargeBinding) {
            ListItemDynamicNavLargeBinding tabitembinding2 = (ListItemDynamicNavLargeBinding) binding;
            tabitembinding2.setTab(getItem(position));
            tabitembinding2.setPosition(Integer.valueOf(position));
            tabitembinding2.setListener(this.listener);
        } else if (binding instanceof ListItemDynamicNavSmallBinding) {
            ListItemDynamicNavSmallBinding tabitembinding3 = (ListItemDynamicNavSmallBinding) binding;
            tabitembinding3.setTab(getItem(position));
            tabitembinding3.setPosition(Integer.valueOf(position));
            tabitembinding3.setListener(this.listener);
        } else if (binding instanceof TabItemBaseBinding) {
            TabItemBaseBinding tabitembasebinding = (TabItemBaseBinding) binding;
            tabitembasebinding.setTab(getItem(position));
            tabitembasebinding.setPosition(Integer.valueOf(position));
            tabitembasebinding.setListener(this.listener);
        } else if (binding instanceof ListItemDynamicNavHzSmallBinding) {
            ListItemDynamicNavHzSmallBinding languagetabselectionbinding = (ListItemDynamicNavHzSmallBinding) binding;
            languagetabselectionbinding.setTab(getItem(position));
            languagetabselectionbinding.setPosition(Integer.valueOf(position));
            languagetabselectionbinding.setClickListener(this.listener);
        } else if (binding instanceof ListItemDynamicNavHzLargeBinding) {
            ListItemDynamicNavHzLargeBinding languagetabbinding = (ListItemDynamicNavHzLargeBinding) binding;
            languagetabbinding.setTab(getItem(position));
            languagetabbinding.setPosition(Integer.valueOf(position));
            languagetabbinding.setClickListener(this.listener);
        } else if (binding instanceof TabCloudBinding) {
            TabCloudBinding tabcloudbinding = (TabCloudBinding) binding;
            tabcloudbinding.setTab(getItem(position));
            tabcloudbinding.setPosition(Integer.valueOf(position));
            tabcloudbinding.setListener(this.listener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        try {
            String styleName = this.layoutStyle;
            // Objects.equals allows a null style. A null or unrecognised style falls through to
            // the large layout in the final else.
            if (Objects.equals(styleName, "large") || Objects.equals(styleName, "grid_2") || Objects.equals(styleName, "grid_3")) {
                ListItemDynamicNavLargeBinding tabitembinding2 = (ListItemDynamicNavLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_large, recyclerView, false);
                return new TabViewHolder(tabitembinding2);
            } else if (Objects.equals(styleName, "small")) {
                ListItemDynamicNavSmallBinding tabitembinding3 = (ListItemDynamicNavSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_small, recyclerView, false);
                return new TabViewHolder(tabitembinding3);
            } else if (Objects.equals(styleName, "grid_3_round")) {
                TabItemBaseBinding tabitembasebinding = (TabItemBaseBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_grid_round, recyclerView, false);
                return new TabViewHolder(tabitembasebinding);
            } else if (Objects.equals(styleName, "hz_small")) {
                ListItemDynamicNavHzSmallBinding languagetabselectionbinding = (ListItemDynamicNavHzSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_hz_small, recyclerView, false);
                return new TabViewHolder(languagetabselectionbinding);
            } else if (Objects.equals(styleName, "hz_large")) {
                ListItemDynamicNavHzLargeBinding languagetabbinding = (ListItemDynamicNavHzLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_hz_large, recyclerView, false);
                return new TabViewHolder(languagetabbinding);
            } else if (Objects.equals(styleName, "button")) {
                ListItemDynamicNavSmallBinding tabitembinding3 = (ListItemDynamicNavSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_small, recyclerView, false);
                return new TabViewHolder(tabitembinding3);
            } else if (Objects.equals(styleName, "cloud")) {
                TabCloudBinding tabcloudbinding = (TabCloudBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_cloud, recyclerView, false);
                return new TabViewHolder(tabcloudbinding);
            } else {
                ListItemDynamicNavLargeBinding tabitembinding2 = (ListItemDynamicNavLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_large, recyclerView, false);
                return new TabViewHolder(tabitembinding2);
            }
        } catch (OutOfMemoryError unused) {
            // Fall back to the large layout when inflating the chosen one runs out of memory
            ListItemDynamicNavLargeBinding tabitembinding22 = (ListItemDynamicNavLargeBinding) DataBindingUtil.inflate(from, R.layout.list_item_dynamic_nav_large, recyclerView, false);
            return new TabViewHolder(tabitembinding22);
        }
    }
}
