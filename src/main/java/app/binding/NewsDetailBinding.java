package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

/**
 * Abstract detail binding that assigns twenty views plus the root by position. Most of them share
 * the MaterialTextView type, so misordered arguments compile but put text in the wrong views.
 */
public abstract class NewsDetailBinding extends ViewDataBinding {

    public NewsDetailBinding(Object bindingComponent, View root, View header, View footer, View share, View bookmark, View divider, ImageFilterView ivThumbnail, ImageFilterView avatar, MaterialTextView title, MaterialTextView date, MaterialTextView authorName, MaterialTextView category, MaterialTextView summary, MaterialTextView bodyText, MaterialTextView source, MaterialTextView comments, MaterialTextView likes, MaterialTextView shares, MaterialTextView views, MaterialTextView readTime, MaterialTextView footerText) {
        // Passes 0 as the first super argument, like the item bindings in this package.
        super(bindingComponent, root, 0);
        this.headerView = header;
        this.footerView = footer;
        // share is the share view, while shares further on feeds shareCountText. The two share a
        // name stem but not a field.
        this.shareView = share;
        this.bookmarkView = bookmark;
        this.dividerView = divider;
        this.thumbnailImage = ivThumbnail;
        this.avatarImage = avatar;
        this.titleText = title;
        this.dateText = date;
        this.authorText = authorName;
        this.categoryText = category;
        this.summaryText = summary;
        this.bodyText = bodyText;
        this.sourceText = source;
        this.commentText = comments;
        this.likeText = likes;
        this.shareCountText = shares;
        this.viewCountText = views;
        this.readTimeText = readTime;
        this.footerText = footerText;
    }

    /**
     * newsItem stays null until this is called.
     */
    public abstract void setNewsItem(WPItem item);

    public final View headerView;
    public final View footerView;
    public final View shareView;
    public final View bookmarkView;
    public final View dividerView;
    public final ImageFilterView thumbnailImage;
    public final ImageFilterView avatarImage;
    public final MaterialTextView titleText;
    public final MaterialTextView dateText;
    public final MaterialTextView authorText;
    public final MaterialTextView categoryText;
    public final MaterialTextView summaryText;
    public final MaterialTextView bodyText;
    public final MaterialTextView sourceText;
    public final MaterialTextView commentText;
    public final MaterialTextView likeText;
    public final MaterialTextView shareCountText;
    public final MaterialTextView viewCountText;
    public final MaterialTextView readTimeText;
    public final MaterialTextView footerText;
    public WPItem newsItem;

}
