/*
 * Holds the detail bottom sheet's views as final fields, which the generated subclass fills once
 * from the inflated layout. The divider, the close button and the five text views are the only
 * state, and there are no variables to set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the YouTube detail bottom sheet binding. It only holds view references and declares no
 * variables.
 */
public abstract class BottomSheetYoutubeDetailBinding extends ViewDataBinding {
    public final View divider;
    public final ImageFilterView closeButton;
    public final MaterialTextView browserText;
    public final MaterialTextView newsDateText;
    public final MaterialTextView reportText;
    public final MaterialTextView saveNewsText;
    public final MaterialTextView shareText;

    /**
     * Five parameters are MaterialTextView, so callers must keep this order, since a swap compiles
     * but wires the wrong view. mtvNewsDate is stored as newsDateText.
     */
    public BottomSheetYoutubeDetailBinding(Object bindingComponent, View root, View divider,
                                    ImageFilterView closeButton, MaterialTextView browserText, MaterialTextView mtvNewsDate,
                                    MaterialTextView reportText, MaterialTextView saveNewsText, MaterialTextView shareText) {

        // The third argument is the number of observable fields this binding tracks, here zero.
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.closeButton = closeButton;
        this.browserText = browserText;
        this.newsDateText = mtvNewsDate;
        this.reportText = reportText;
        this.saveNewsText = saveNewsText;
        this.shareText = shareText;
    }
}
