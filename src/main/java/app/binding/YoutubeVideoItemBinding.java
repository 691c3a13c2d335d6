/*
 * Abstract base for a video list row binding: it keeps the thumbnail, the more and share buttons,
 * and the channel, date and title texts, and it declares setters for the row's item and click
 * callback. The concrete subclass implements the setters to store the values in the two public
 * fields and schedule a rebind. It reads those fields when it binds the text and image and when a
 * click arrives.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import listeners.VideoItemCallback;

public abstract class YoutubeVideoItemBinding extends ViewDataBinding {
    public final ImageFilterView thumbnail;
    public final ImageFilterView moreButton;
    public final ImageFilterView shareButton;
    public final MaterialTextView channelText;
    public final MaterialTextView dateText;
    public final MaterialTextView titleText;
    public YoutubeVideoItem item;
    public VideoItemCallback callback;

    public YoutubeVideoItemBinding(Object bindingComponent, View root, ImageFilterView thumbnail,
         ImageFilterView moreButton, ImageFilterView shareButton,
         MaterialTextView channelText,
         MaterialTextView dateText,
         MaterialTextView titleText) {
        super(bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.channelText = channelText;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    public abstract void setItem(YoutubeVideoItem Item);
    public abstract void setCallback(VideoItemCallback Callback);
}
