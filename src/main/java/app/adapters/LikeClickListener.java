/*
 * Toggles the tapped WPItem's like flag in place and reports it through the owning adapter's
 * newsClickListener; after any tap, isDisLike is false.
 */
package app.adapters;

import android.view.View;

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

public final class LikeClickListener implements View.OnClickListener {
    public final WPItem wpItem;
    public final WordpressNewsAdapter owner;

    public LikeClickListener(WPItem wpItem, WordpressNewsAdapter owner) {
        this.wpItem = wpItem;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // A like clears an existing dislike first
        if (this.wpItem.isDisLike) {
            // Here isDisLike is true, so this sets it false; onDislike fires before onLike.
            wpItem.isDisLike = !wpItem.isDisLike;
            owner.newsClickListener.onDislike(this.wpItem);
        }
        wpItem.isLike = !wpItem.isLike;
        owner.newsClickListener.onLike(this.wpItem);
    }
}
