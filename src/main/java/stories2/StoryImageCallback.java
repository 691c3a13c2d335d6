/*
 * Handles the outcome of one story image load. On success it extracts a palette from the bitmap
 * onto the row's root layout; on failure it shows a placeholder image. Success, exception and
 * failure all end by signalling the adapter's first slide if it has not been signalled yet.
 */
package stories2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.news.storyview.utils.PaletteExtraction;
import com.ellevo.urdu.R;

import imageload.ImageLoadListener;

public final class StoryImageCallback implements ImageLoadListener<Drawable> {
    public final StoryAdapter.StoryViewHolder holder;
    public final StoryAdapter adapter;

    public StoryImageCallback(final StoryAdapter.StoryViewHolder holder, final StoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onResourceReady(final Object resource) {
        final Drawable drawable = (Drawable) resource;
        final StoryAdapter storyAdapter = this.adapter;
        try {
            final ConstraintLayout root = this.holder.binding.root;
            // The cast fails for any drawable that is not a BitmapDrawable. The catch below then
            // still signals the first slide, with no palette extracted.
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            new PaletteExtraction(root, bitmapDrawable.getBitmap()).extract();
            // The first image to finish, for the whole adapter, triggers onFirstSlideReady.
            if (!storyAdapter.hasLoaded) {
                storyAdapter.hasLoaded = true;
                storyAdapter.clickListener.onFirstSlideReady();
            }
        } catch (final Exception ex) {
            if (!storyAdapter.hasLoaded) {
                storyAdapter.hasLoaded = true;
                storyAdapter.clickListener.onFirstSlideReady();
            }
        }
    }

    @Override
    public final boolean onLoadFailed() {
        // The placeholder is set before the flag check, so every failed row shows it, not only the
        // first.
        this.holder.binding.storyImage.setImageResource(R.drawable.img_dummy);
        final StoryAdapter storyAdapter = this.adapter;
        if (!storyAdapter.hasLoaded) {
            storyAdapter.hasLoaded = true;
            storyAdapter.clickListener.onFirstSlideReady();
        }
        return true;
    }
}
