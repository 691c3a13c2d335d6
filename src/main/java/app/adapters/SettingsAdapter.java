/*
 * Lists passed to submitList are diffed with DIFF_CALLBACK, rows are inflated from
 * list_item_settings through DataBindingUtil, and binding only sets layout variables, leaving the
 * views to the layout's binding expressions.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SettingsItemBinding;
import com.ellevo.urdu.R;
import java.util.Objects;
import listeners.ItemSelectListener;
import models.SettingsItem;

/**
 * List of settings options. Each row gets its item, its adapter position and the shared select
 * listener.
 */
public final class SettingsAdapter extends ListAdapter<SettingsItem, RecyclerView.ViewHolder> {

    static {
        new Companion();
    }

    /**
     * Rows match on the int id. Contents are compared with SettingsItem.equals, so a change to any
     * compared field rebinds the row.
     */
    public static final DiffUtil.ItemCallback<SettingsItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<SettingsItem>() {

        @Override
        public boolean areContentsTheSame(SettingsItem oldItem, SettingsItem newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SettingsItem oldItem, SettingsItem newItem) {
            return oldItem.id == newItem.id;
        }
    };
    /**
     * Set once in the constructor and passed unchanged to every bound row.
     */
    public final ItemSelectListener itemClickListener;

    public SettingsAdapter(ItemSelectListener itemSelectListener) {
        super(DIFF_CALLBACK);
        this.itemClickListener = itemSelectListener;
    }

    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsViewHolder settingsViewHolder = (SettingsViewHolder) holder;
        // getItem reads the list the differ last applied.
        settingsViewHolder.binding.setSetting(getItem(position));
        // The position is the index in the current list at bind time; it is stored in the binding
        // and is not refreshed unless the row is rebound.
        settingsViewHolder.binding.setPosition(position);
        settingsViewHolder.binding.setListener(itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // One layout serves every row, so the view type argument is not used.
        SettingsItemBinding binding = (SettingsItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewgroup.getContext()),
                R.layout.list_item_settings, viewgroup, false);
        return new SettingsViewHolder(binding);
    }

    /**
     * Keeps the binding so each bind can set variables on the reused row without inflating again.
     */
    public final class SettingsViewHolder extends RecyclerView.ViewHolder {

        public final SettingsItemBinding binding;

        public SettingsViewHolder(SettingsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
