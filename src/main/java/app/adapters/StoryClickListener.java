/*
 * Click handler for a story row. At click time it reads whatever text the row's dateText view
 * shows and passes it, with the story captured at construction, to onSeeAllClick on the adapter's
 * story-click callback.
 */
package app.adapters;

import android.view.View;

import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON;

import app.binding.DynamicItemBinding;

public final class StoryClickListener implements View.OnClickListener {
    public final DynamicSectionAdapter adapter;

    public final StoryJSON storyJSON;

    public final DynamicItemBinding binding;

    public StoryClickListener(DynamicSectionAdapter dynamicSectionAdapter, StoryJSON storyjson, DynamicItemBinding dynamicItemBinding) {
        this.adapter = dynamicSectionAdapter;
        this.storyJSON = storyjson;
        this.binding = dynamicItemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String text = this.binding.dateText.getText().toString();
        this.adapter.getOnStoryItemClick().onSeeAllClick(storyJSON, text);
    }
}
