/*
 * Abstract base holding twelve final view references, six ImageFilterViews, five MaterialTextViews
 * and a plain View, set once by its constructor for a concrete binding to use.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class WordpressItemViewsBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor from the matching parameter, in declaration
     * order, and holds whatever the caller passed, null included.
     */
    public final ImageFilterView ivAuthorImage;
    public final ImageFilterView ivDislike;
    public final ImageFilterView ivFeaturedImage;
    public final ImageFilterView ivLike;
    public final ImageFilterView ivReport;
    public final ImageFilterView ivRemove;
    public final MaterialTextView tvAuthorName;
    public final MaterialTextView tvLikeCount;
    public final MaterialTextView tvDateGmt;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvViews;
    public final View viewDivider;

    public WordpressItemViewsBinding(Object bindingComponent, View root, ImageFilterView ivAuthorImage, ImageFilterView ivDislike, ImageFilterView ivFeaturedImage, ImageFilterView ivLike, ImageFilterView ivReport, ImageFilterView ivRemove, MaterialTextView tvAuthorName, MaterialTextView tvLikeCount, MaterialTextView tvDateGmt, MaterialTextView tvTitle, MaterialTextView tvViews, View viewDivider) {
        // The 0 tells ViewDataBinding to allocate no observable field slots; the binding component
        // is passed through untyped as Object.
        super(bindingComponent, root, 0);
        this.ivAuthorImage = ivAuthorImage;
        this.ivDislike = ivDislike;
        this.ivFeaturedImage = ivFeaturedImage;
        this.ivLike = ivLike;
        this.ivReport = ivReport;
        this.ivRemove = ivRemove;
        this.tvAuthorName = tvAuthorName;
        this.tvLikeCount = tvLikeCount;
        this.tvDateGmt = tvDateGmt;
        this.tvTitle = tvTitle;
        this.tvViews = tvViews;
        this.viewDivider = viewDivider;
    }
}
