/*
 * Feeds a RecyclerView with Language entries, each shown in one data-bound row layout that
 * receives the language and a shared selection listener. Submitted lists are diffed with
 * DIFF_CALLBACK. Rows are matched by unique id, and a matched row is rebound only when the two
 * objects differ by equals. onCreateViewHolder inflates the same layout for every row, and
 * onBindViewHolder pushes the item and the listener into it, leaving click wiring to the layout.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.settings.Language;

import app.binding.LanguageItemBaseBinding;
import listeners.LanguageSelectListener;

import java.util.Objects;

public final class LanguageAdapter extends ListAdapter<Language, RecyclerView.ViewHolder> {
    public final LanguageSelectListener listener;
    /**
     * Matching on getUnique_id means a language whose other fields change keeps its row and is
     * rebound, not removed and reinserted. Objects.equals treats two null ids as the same item.
     */
    public static final DiffUtil.ItemCallback<Language> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public final boolean areContentsTheSame(Language oldItem, Language newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Language oldItem, Language newItem) {
            return Objects.equals(oldItem.getUnique_id(), newItem.getUnique_id());
        }
    };

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {

        public final LanguageItemBaseBinding binding;

        public LanguageViewHolder(LanguageItemBaseBinding languageitembasebinding) {
            super(languageitembasebinding.getRoot());
            this.binding = languageitembasebinding;
        }
    }

    public LanguageAdapter(LanguageSelectListener languageClickListener) {
        super(DIFF_CALLBACK);
        this.listener = languageClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a LanguageViewHolder.
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Language language = getItem(position);
        LanguageItemBaseBinding languageitembasebinding = languageViewHolder.binding;
        languageitembasebinding.setLanguage(language);
        languageitembasebinding.setListener(this.listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // viewType is ignored, so every row uses this one layout; attachToRoot is false because
        // the RecyclerView attaches the row itself.
        LanguageItemBaseBinding languageitembasebinding = (LanguageItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_news_language, recyclerView, false);
        return new LanguageViewHolder(languageitembasebinding);
    }
}
