/*
 * Holds fixed references to the views of a news-detail screen, passed once through the
 * constructor, plus a mutable WPItem slot. The views are public final fields that callers read
 * directly. Putting a WPItem on screen is left to a subclass, because setNewsItem is only declared
 * here.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

public abstract class NewsDetailBinding extends ViewDataBinding {

    public NewsDetailBinding(Object bindingComponent, View root, View dividerOne, View headerDivider, View dividerTwo, View dividerThree, View readNextText, ImageFilterView authorImage, ImageFilterView closeButton, MaterialTextView browserText, MaterialTextView commentCountText, MaterialTextView dislikesText, MaterialTextView commentsText, MaterialTextView likesText, MaterialTextView postDateText, MaterialTextView authorNewsText, MaterialTextView relatedNewsText, MaterialTextView reportText, MaterialTextView saveNewsText, MaterialTextView sharesText, MaterialTextView copyLinkText, MaterialTextView viewsText) {
        // The 0 is ViewDataBinding's local field count, so this binding tracks no observable
        // fields.
        super(bindingComponent, root, 0);
        this.dividerOne = dividerOne;
        this.headerDivider = headerDivider;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        // readNextText is stored as a plain View, unlike the other text fields, so calling text
        // methods on it needs a cast.
        this.readNextText = readNextText;
        this.authorImage = authorImage;
        this.closeButton = closeButton;
        this.browserText = browserText;
        this.commentCountText = commentCountText;
        this.dislikesText = dislikesText;
        this.commentsText = commentsText;
        this.likesText = likesText;
        this.postDateText = postDateText;
        this.authorNewsText = authorNewsText;
        this.relatedNewsText = relatedNewsText;
        this.reportText = reportText;
        this.saveNewsText = saveNewsText;
        this.sharesText = sharesText;
        this.copyLinkText = copyLinkText;
        this.viewsText = viewsText;
    }

    /**
     * Declared only; nothing in this class writes newsItem or touches the views.
     */
    public abstract void setNewsItem(WPItem item);

    public final View dividerOne;
    public final View headerDivider;
    public final View dividerTwo;
    public final View dividerThree;
    public final View readNextText;
    public final ImageFilterView authorImage;
    public final ImageFilterView closeButton;
    public final MaterialTextView browserText;
    public final MaterialTextView commentCountText;
    public final MaterialTextView dislikesText;
    public final MaterialTextView commentsText;
    public final MaterialTextView likesText;
    public final MaterialTextView postDateText;
    public final MaterialTextView authorNewsText;
    public final MaterialTextView relatedNewsText;
    public final MaterialTextView reportText;
    public final MaterialTextView saveNewsText;
    public final MaterialTextView sharesText;
    public final MaterialTextView copyLinkText;
    public final MaterialTextView viewsText;
    /**
     * newsItem is the only non-final field; the constructor does not set it, so it starts null.
     */
    public WPItem newsItem;

}
