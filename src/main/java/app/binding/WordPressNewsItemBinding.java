package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

import listener.NewsActionListener;

/**
 * Base binding for a news row. It holds image variants, play, share and bookmark icons, and title,
 * subtitle, date, author and category texts.
 */
public abstract class WordPressNewsItemBinding extends ViewDataBinding {

    public final ImageFilterView bookmarkIcon;
    public final ImageFilterView shareIcon;
    public final ImageFilterView imageView;
    public final ImageFilterView thumbnail;
    public final ImageFilterView imageViewRight;
    public final ImageFilterView imageViewLeft;
    public final ImageFilterView playIcon;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView dateText;
    public final MaterialTextView authorText;
    public final MaterialTextView categoryText;
    public final View divider;
    /**
     * Item, summary, bookmark state, position and listener are bound by the subclass through the
     * setters below.
     */
    public WPItem item;
    public String summary;
    /**
     * These are boxed types, so either may be null, which is a separate state from false or 0.
     */
    public Boolean isBookmarked;
    public Integer position;
    public NewsActionListener listener;
    /**
     * thumbnail and divider come last here, unlike the field order. Several arguments share the
     * ImageFilterView type, so swapped image views still compile.
     */
    public WordPressNewsItemBinding(Object bindingComponent, View viewRoot, ImageFilterView bookmarkIcon, ImageFilterView shareIcon, ImageFilterView imageView, ImageFilterView imageViewRight, ImageFilterView imageViewLeft, ImageFilterView playIcon, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView dateText, MaterialTextView authorText, MaterialTextView categoryText, ImageFilterView thumbnail, View divider) {
        super(0, viewRoot, bindingComponent);
        this.bookmarkIcon = bookmarkIcon;
        this.shareIcon = shareIcon;
        this.imageView = imageView;
        this.imageViewRight = imageViewRight;
        this.imageViewLeft = imageViewLeft;
        this.playIcon = playIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.categoryText = categoryText;
        this.thumbnail = thumbnail;
        this.divider = divider;
    }

    public abstract void setSummary(String summary);

    public abstract void setItem(WPItem item);

    public abstract void setListener(NewsActionListener listener);

    public abstract void setPosition(Integer position);

    public abstract void setBookmarked(Boolean isBookmarked);
}
