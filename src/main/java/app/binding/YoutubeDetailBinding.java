/*
 * Keeps the video detail screen's twelve views as public final fields, so screens can read and
 * change them directly. A subclass maps the views from the inflated layout and passes them to the
 * single constructor. Nothing is bound from data, so whoever holds the binding sets every text,
 * image and click.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the YouTube video detail screen's views: toolbar, thumbnail, title, uploader line,
 * description, the save/share/speech/more icons with their text links, and the ad container. It
 * declares no variables.
 */
public abstract class YoutubeDetailBinding extends ViewDataBinding {
    public final FrameLayout flAdContainerYoutubeDetail;
    public final ImageFilterView ivMore;
    public final ImageFilterView ivSaved;
    public final ImageFilterView ivShare;
    public final ImageFilterView ivSpeech;
    public final MaterialTextView linkSave;
    public final MaterialTextView linkShare;
    public final MaterialTextView mtvDescriptionYoutubeDetail;
    public final MaterialTextView mtvTitleYoutubeDetail;
    public final ShapeableImageView sivImageYoutubeDetail;
    public final MaterialToolbar tlYoutubeDetail;
    public final MaterialTextView uploadInfoText;

    /**
     * Parameters follow the fields' alphabetical order. Several share a type, such as linkSave and
     * linkShare or the four ImageFilterView icons, so a swapped pair still compiles and binds the
     * wrong view without any error.
     */
    public YoutubeDetailBinding(Object bindingComponent, View root, FrameLayout flAdContainerYoutubeDetail, ImageFilterView ivMore, ImageFilterView ivSaved, ImageFilterView ivShare, ImageFilterView ivSpeech, MaterialTextView linkSave, MaterialTextView linkShare, MaterialTextView mtvDescriptionYoutubeDetail, MaterialTextView mtvTitleYoutubeDetail, ShapeableImageView sivImageYoutubeDetail, MaterialToolbar tlYoutubeDetail, MaterialTextView uploadInfoText) {
        // The 0 means no observable fields: no change notification can trigger a rebind of this
        // layout.
        super(bindingComponent, root, 0);
        this.flAdContainerYoutubeDetail = flAdContainerYoutubeDetail;
        this.ivMore = ivMore;
        this.ivSaved = ivSaved;
        this.ivShare = ivShare;
        this.ivSpeech = ivSpeech;
        this.linkSave = linkSave;
        this.linkShare = linkShare;
        this.mtvDescriptionYoutubeDetail = mtvDescriptionYoutubeDetail;
        this.mtvTitleYoutubeDetail = mtvTitleYoutubeDetail;
        this.sivImageYoutubeDetail = sivImageYoutubeDetail;
        this.tlYoutubeDetail = tlYoutubeDetail;
        this.uploadInfoText = uploadInfoText;
    }
}
