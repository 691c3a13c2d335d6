/*
 * Fills a bottom sheet's author, date, count and like/dislike views from one WPItem, using Android
 * data binding. The constructor collects the inflated views into a 21-slot array and hands them to
 * the superclass. It then calls invalidateAll(), which sets the full-rebind bit and asks for a
 * binding pass. setNewsItem() stores the item, raises the item bit and also asks for a pass.
 * executeBindings() takes and clears dirtyFlags under the lock, derives the texts and drawables,
 * and writes them through the binding adapters. dirtyFlags is the only state the setters and the
 * pass share, always read or written inside synchronized(this).
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.DateBindingAdapter;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

/**
 * Binds one WPItem into the WordPress detail bottom sheet. Bit 1 of dirtyFlags marks a new item
 * and bit 2 a full rebind. Bits 4 to 128 are set only inside executeBindings(), to record which branch each
 * condition took.
 */
public final class BottomSheetWordpressDetailBindingImpl extends NewsDetailBinding {

    /**
     * Gives each listed view id a fixed slot, 9 to 20, in the array that mapBindings fills; the
     * constructor reads those views back by slot number.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * All bits start set, but the constructor's call to invalidateAll() replaces this with 2 before any
     * binding pass reads it.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.divider_1_BottomSheet_Wordpress_Detail, 9);
        idMap.put(R.id.ifv_close_BottomSheet_Wordpress_Detail, 10);
        idMap.put(R.id.divider_1_BottomSheet_Wordpress, 11);
        idMap.put(R.id.divider_2_BottomSheet_Wordpress, 12);
        idMap.put(R.id.divider_3_BottomSheet_Wordpress, 13);
        idMap.put(R.id.divider_4_BottomSheet_Wordpress, 14);
        idMap.put(R.id.mtv_save_news_BottomSheet_Wordpress_Detail, 15);
        idMap.put(R.id.mtv_related_news_BottomSheet_Wordpress_Detail, 16);
        idMap.put(R.id.mtv_url_BottomSheet_Wordpress_Detail, 17);
        idMap.put(R.id.mtv_browser_BottomSheet_Wordpress_Detail, 18);
        idMap.put(R.id.mtv_feedback_BottomSheet_Wordpress_Detail, 19);
        idMap.put(R.id.mtv_report_BottomSheet_Wordpress_Detail, 20);
    }

    public BottomSheetWordpressDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count (indexes 0 to 20), and null means the layout has no included
        // layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, idMap));
    }

    private BottomSheetWordpressDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters; slot 0, the root
        // ScrollView, is not passed on.
        super(bindingComponent, root,
                (View) bindings[11],
                (View) bindings[9],
                (View) bindings[12],
                (View) bindings[13],
                (View) bindings[14],
                (ImageFilterView) bindings[8],
                (ImageFilterView) bindings[10],
                (MaterialTextView) bindings[18],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[19],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[16],
                (MaterialTextView) bindings[20],
                (MaterialTextView) bindings[15],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[17],
                (MaterialTextView) bindings[1]);
        // Clears the tags mapBindings used to find the bound views, so they carry no leftover tag
        // values.
        this.authorImage.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.commentCountText.setTag(null);
        this.dislikesText.setTag(null);
        this.likesText.setTag(null);
        this.postDateText.setTag(null);
        this.authorNewsText.setTag(null);
        this.sharesText.setTag(null);
        this.viewsText.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 2 and requests a pass, so the views are filled once even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and resetting the flags inside one lock means a bit raised by setNewsItem()
        // during the pass is kept for the next pass, not wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WPItem item = this.newsItem;
        int commentCount = 0;
        String my_views = null;
        String authorName = null;
        boolean isLike;
        String date = null;
        boolean unlike;
        String my_unlikes = null;
        String author_img = null;
        String my_like = null;
        String my_shares = null;
        String newsFromText = null;
        Drawable likeDrawable = null;
        Drawable dislikeDrawable = null;
        boolean commentsViewVisibility = false;

        // 0x3 is the item bit plus the full-rebind bit; after the constructor dirtyFlags is 2, so
        // itemDirty is 2 and the item is read.
        long itemDirty = dirtyFlags & 0x3L;
        if (itemDirty != 0) {
            // With a null item every string stays null, commentCount stays 0 and both flags are
            // false, so the outline icons and a comment count of "0" are shown.
            if (item != null) {
                commentCount = item.getComment_count();
                my_views = item.getMy_views();
                authorName = item.getAuthor_name();
                isLike = item.isLike;
                date = item.getDate_gmt();
                unlike = item.isDisLike;
                my_unlikes = item.getMy_unlikes();
                my_shares = item.getMy_shares();
                author_img = item.getAuthor_img();
                my_like = item.getMy_likes();
            } else
                isLike = unlike = false;

            if (itemDirty != 0)
                dirtyFlags |= isLike ? 32L : 16L;

            if ((dirtyFlags & 0x3L) != 0)
                dirtyFlags |= unlike ? 128L : 64L;

            // True only for zero comments; for example 0 gives true and sets bit 8, while 5 gives
            // false and sets bit 4.
            commentsViewVisibility = commentCount == 0;
            // Formats the R.string.news_from resource with the author name as its argument.
            newsFromText = authorNewsText.getResources().getString(R.string.news_from, authorName);
            // isLike picks the filled or the outline like icon, loaded through AppCompatResources
            // from the view's context.
            likeDrawable = AppCompatResources.getDrawable(likesText.getContext(), isLike ? R.drawable.ic_like_filled : R.drawable.ic_like);
            dislikeDrawable = AppCompatResources.getDrawable(dislikesText.getContext(), unlike ? R.drawable.ic_dislike_filled : R.drawable.ic_dislike);

            if ((dirtyFlags & 0x3L) != 0)
                dirtyFlags |= commentsViewVisibility ? 8L : 4L;
        }

        // Bit 4 is set only when the count is non-zero, so the number is turned into a string only
        // in that case.
        String comments_count = ((dirtyFlags & 4L) != 0) ? String.valueOf(commentCount) : null;
        // With 0 comments this gives "0"; with 5 it gives comments_count, "5"; when neither bit of
        // 0x3 is set it is null and unused.
        String zero_str = ((dirtyFlags & 0x3L) != 0) ? commentsViewVisibility ? "0" : comments_count : null;

        // Every view is rewritten together on a new item or a full rebind; when neither bit is set
        // the pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.authorImage, author_img, null, false);
            DateBindingAdapter.setText(this.commentCountText, zero_str);
            TextBindingAdapter.setDrawable(this.dislikesText, dislikeDrawable);
            DateBindingAdapter.setText(this.dislikesText, my_unlikes);
            TextBindingAdapter.setDrawable(this.likesText, likeDrawable);
            DateBindingAdapter.setText(this.likesText, my_like);
            // The raw date_gmt string is handed to the adapter unchanged.
            DateBindingAdapter.setDate(this.postDateText, date);
            TextBindingAdapter.setText(this.authorNewsText, newsFromText);
            DateBindingAdapter.setText(this.sharesText, my_shares);
            DateBindingAdapter.setText(this.viewsText, my_views);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a pass is still owed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, since a full rebind also covers a pending
            // item change.
            this.dirtyFlags = 2L;
        }

        // Asks the library to run executeBindings() later.
        requestRebind();
    }

    @Override
    public final void setNewsItem(WPItem item) {
        // The field is assigned before the flag is raised, so the next executeBindings() reads the new item.
        this.newsItem = item;
        synchronized (this) {
            // OR keeps a full-rebind bit that may already be pending.
            this.dirtyFlags |= 1L;
        }

        // notifyChange() alerts property-change callbacks registered on this binding before the
        // rebind is requested.
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated in this build, so the item is set only through setNewsItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }
}
