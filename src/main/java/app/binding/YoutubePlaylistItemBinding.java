/*
 * Declares a playlist row's views and its two variables for a subclass to fill. item and listener
 * are plain public fields. setItem and setListener are abstract, so the subclass marks its own
 * dirty bits and schedules a rebind when either changes. The constructor takes thumbnail, more,
 * share, channel, date and title in that order, and watches no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;
import listeners.OnYtPlaylistItemClickListener;

/**
 * Row binding for one playlist entry. Thumbnail, channel, date and title come from the item, while
 * more, share and the row itself report to the listener.
 */
public abstract class YoutubePlaylistItemBinding extends ViewDataBinding {
    public final MaterialTextView channelText;
    public final MaterialTextView dateText;
    /**
     * Null until setItem runs; the subclass's click handlers pass whatever is here to the
     * listener.
     */
    public YoutubePlaylistItem item;
    /**
     * May stay null, in which case the subclass's click handlers do nothing.
     */
    public OnYtPlaylistItemClickListener listener;
    public final ImageFilterView moreButton;
    public final ImageFilterView shareButton;
    public final ImageFilterView thumbnail;
    public final MaterialTextView titleText;
    public abstract void setItem(YoutubePlaylistItem item);
    public abstract void setListener(OnYtPlaylistItemClickListener listener);
    public YoutubePlaylistItemBinding(
            Object bindingComponent,
            View root,
            ImageFilterView thumbnail,
            ImageFilterView moreButton,
            ImageFilterView shareButton,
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
}
