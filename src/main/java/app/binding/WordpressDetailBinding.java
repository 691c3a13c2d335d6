/*
 * Declares the view fields of a WordPress post detail screen and the WPItem it shows: header
 * image, author, date, title, description, action buttons, a YouTube player and an ad container. A
 * subclass supplies every view through the constructor and implements setItem, which decides how
 * the item reaches the views. The constructor's parameters are grouped by view type rather than
 * following field order, so a subclass has to pass the views in that exact sequence.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

public abstract class WordpressDetailBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final ImageFilterView authorImage;
    public final View authorView;
    public final ImageFilterView backButton;
    public final ProgressBar contentProgress;
    public final MaterialTextView dateText;
    public final ImageFilterView dislikeButton;
    public final View divider;
    public final MaterialTextView description;
    public final ShapeableImageView featuredImage;
    public final ImageFilterView favButton;
    public final ImageFilterView likeButton;
    public final MaterialButton readMoreButton;
    public final MaterialButton relatedButton;
    public final ProgressBar imageProgress;
    public final ImageFilterView moreButton;
    public final ImageFilterView shareButton;
    public final MaterialTextView authorName;
    public final MaterialTextView titleText;
    public final ImageFilterView speechButton;
    public final YouTubePlayerView youtubePlayer;

    /**
     * A plain field: assigning it directly sets no dirty flag, so the views change only through
     * setItem.
     */
    public WPItem item;

    public abstract void setItem(WPItem item);

    /**
     * Twenty-one views follow root: divider and adContainer first, then eight ImageFilterViews,
     * two buttons, four text views, two progress bars, the featured image, authorView and the
     * player; the 0 means no observable fields are watched.
     */
    public WordpressDetailBinding(Object bindingComponent, View root, View divider, FrameLayout adContainer, ImageFilterView authorImage, ImageFilterView backButton, ImageFilterView dislikeButton, ImageFilterView favButton, ImageFilterView likeButton, ImageFilterView moreButton, ImageFilterView shareButton, ImageFilterView speechButton, MaterialButton readMoreButton, MaterialButton relatedButton, MaterialTextView authorName, MaterialTextView description, MaterialTextView dateText, MaterialTextView titleText, ProgressBar contentProgress, ProgressBar imageProgress, ShapeableImageView featuredImage, View authorView, YouTubePlayerView youtubePlayer) {
        super(bindingComponent, root, 0);

        this.divider = divider;
        this.adContainer = adContainer;
        this.authorImage = authorImage;
        this.backButton = backButton;
        this.dislikeButton = dislikeButton;
        this.favButton = favButton;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.speechButton = speechButton;
        this.readMoreButton = readMoreButton;
        this.relatedButton = relatedButton;
        this.authorName = authorName;
        this.description = description;
        this.dateText = dateText;
        this.titleText = titleText;
        this.contentProgress = contentProgress;
        this.imageProgress = imageProgress;
        this.featuredImage = featuredImage;
        this.authorView = authorView;
        this.youtubePlayer = youtubePlayer;
    }

}
