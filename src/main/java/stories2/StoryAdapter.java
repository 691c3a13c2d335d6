/*
 * Binds a list of stories to RecyclerView rows, each showing an image and an optional HTML
 * description. onCreateViewHolder inflates a row and builds its view binding by hand, and
 * onBindViewHolder fills it. Clicks and image load results flow back to the shared
 * StorySlideListener through ClickHandler and StoryImageCallback. The hasLoaded flag is state
 * shared between this adapter and every StoryImageCallback it creates.
 */
package stories2;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.news.storyview.dataClasses.MyStory;
import com.news.storyview.utils.DynamicImageView;
import com.ellevo.urdu.R;

import callbacks.StorySlideListener;

import java.util.List;

import ui.binding.ItemStoryBinding;

public final class StoryAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference. getItemCount and onBindViewHolder read it directly, so any
     * change to it must be followed by the matching notify call.
     */
    public final List<MyStory> stories;
    public final StorySlideListener clickListener;
    /**
     * Set on the first image that loads, fails or throws in StoryImageCallback. This makes
     * clickListener.onFirstSlideReady fire only once per adapter.
     */
    public boolean hasLoaded;

    public StoryAdapter(final List<MyStory> stories, final StorySlideListener clickListener) {
        super();
        this.stories = stories;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;
        // position has to lie in 0..size-1 of stories, or get throws.
        final MyStory myStory = this.stories.get(position);
        int isEmpty;
        final String description = myStory.description;
        // A null or empty description hides the description view and drops its click listener, so a
        // recycled holder shows nothing of the story it held before.
        if (description == null || description.length() == 0) {
            isEmpty = 1;
        } else {
            isEmpty = 0;
        }
        final ItemStoryBinding binding = storyViewHolder.binding;
        if (isEmpty == 0) {
            binding.descriptionText.setVisibility(View.VISIBLE);
            final MaterialTextView descriptionView = binding.descriptionText;
            final String html = myStory.description;
            Spanned from;
            // On API 24 and later the HTML goes through HtmlCompat.fromHtml. Older versions use the
            // single-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                from = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            } else {
                from = Html.fromHtml(html);
            }
            descriptionView.setText(from);
            // Kind 0 makes ClickHandler look up this holder's adapter position when the click
            // happens.
            descriptionView.setOnClickListener(new ClickHandler(this, storyViewHolder, 0));
        } else {
            binding.descriptionText.setVisibility(View.GONE);
            binding.descriptionText.setOnClickListener(null);
        }

        // Each bind starts a new Glide load with a fresh StoryImageCallback tied to this holder.
        // Whether that load finishes or fails, its callback may flip hasLoaded.
        com.bumptech.glide.Glide.with(binding.root.getContext()).load(myStory.image).listener(new StoryImageCallback(storyViewHolder, this)).into(binding.storyImage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final android.view.ViewGroup recyclerView, final int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView.
        final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_story, recyclerView, false);
        final int missingId;
        // Both child views are required. The image view is checked first, so when both are missing
        // the error names the image view's ID.
        final DynamicImageView dynamicImageView = (DynamicImageView) ViewBindings.findChildViewById(inflate, R.id.div_image_Item_Story);
        if (dynamicImageView != null) {
            final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.mtv_description);
            if (materialTextView != null) {
                final ItemStoryBinding storyItemBinding = new ItemStoryBinding((ConstraintLayout) inflate, dynamicImageView, materialTextView);
                return new StoryViewHolder(storyItemBinding);
            }
            missingId = R.id.mtv_description;
        } else {
            missingId = R.id.div_image_Item_Story;
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        // The message ends with the full resource name of the first missing ID, for example the
        // name of mtv_description when only the text view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.stories.size();
    }

    /**
     * Non-static inner class, so each holder also keeps a reference to its adapter. The binding's
     * root is the item view.
     */
    public final class StoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemStoryBinding binding;

        public StoryViewHolder(final ItemStoryBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
