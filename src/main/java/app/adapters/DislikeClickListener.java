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

    /**
     * Order matters: onLike is reported before onDislike, and after the click isLike is always
     * false. A second dislike toggles isDisLike back off.
     */
    @Override
    public final void onClick(View view) {
        WordpressNewsAdapter owner = this.owner;
        // A dislike clears an existing like first
        if (this.wpItem.isLike) {
            WPItem wpItem = this.wpItem;
            wpItem.isLike = !wpItem.isLike;
            owner.newsClickListener.onLike(this.wpItem);
        }
        WPItem wpItem2 = this.wpItem;
        wpItem2.isDisLike = !wpItem2.isDisLike;
        owner.newsClickListener.onDislike(this.wpItem);
    }
}
