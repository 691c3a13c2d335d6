package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import listeners.VideoItemCallback;

/**
 * Base for a video list row. It holds six views and two variables.
 */
public abstract class YoutubeVideoItemBinding extends ViewDataBinding {
    public final ImageFilterView thumbnail;
    public final ImageFilterView logo;
    public final ImageFilterView playIcon;
    public final MaterialTextView title;
    public final MaterialTextView channelName;
    public final MaterialTextView publishedDate;
    /**
     * Only setItem and setCallback mark these as changed, so assigning them directly does not
     * redraw the row.
     */
    public YoutubeVideoItem item;
    public VideoItemCallback callback;

    public YoutubeVideoItemBinding(Object s, View v, ImageFilterView thumbnail,
         ImageFilterView logo, ImageFilterView playIcon,
         MaterialTextView title,
         MaterialTextView channelName,
         MaterialTextView publishedDate) {
        super(s, v, 0);
        this.thumbnail = thumbnail;
        this.logo = logo;
        this.playIcon = playIcon;
        this.title = title;
        this.channelName = channelName;
        this.publishedDate = publishedDate;
    }

    public abstract void setItem(YoutubeVideoItem Item);
    public abstract void setCallback(VideoItemCallback Callback);
}
