/*
 * Toggles the tapped WPItem's dislike flag in place and reports it through the owning adapter's
 * newsClickListener; after any tap, isLike is false.
 */
package app.adapters;

import android.view.View;

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

public final class DislikeClickListener implements View.OnClickListener {
    public final WPItem wpItem;
    public final WordpressNewsAdapter owner;

    public DislikeClickListener(WPItem wpItem, WordpressNewsAdapter owner) {
        this.wpItem = wpItem;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // A dislike clears an existing like first
        if (this.wpItem.isLike) {
            // Here isLike is true, so this sets it false; onLike fires before onDislike.
            wpItem.isLike = !wpItem.isLike;
            owner.newsClickListener.onLike(this.wpItem);
        }
        wpItem.isDisLike = !wpItem.isDisLike;
        owner.newsClickListener.onDislike(this.wpItem);
    }
}
