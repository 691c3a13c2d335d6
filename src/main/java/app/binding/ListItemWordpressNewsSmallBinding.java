/*
 * Declares the news row's nine views and four @Bindable variables: title, item, position and
 * actionListener. The subclass constructor hands in the views in a fixed order. Its versions of
 * the abstract setters record which variable changed, so the next binding pass updates only the
 * affected views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import listeners.NewsActionListener;

/**
 * Base binding for a WordPress news item, holding nine views and four bound variables.
 */
public abstract class ListItemWordpressNewsSmallBinding extends ViewDataBinding{

    @NonNull
    public final ImageFilterView imageView;

    @NonNull
    public final ImageFilterView moreIcon;

    @NonNull
    public final ImageFilterView shareIcon;

    @NonNull
    public final MaterialTextView authorNameText;

    @NonNull
    public final MaterialTextView serialText;

    @NonNull
    public final MaterialTextView dateView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView viewsText;

    @NonNull
    public final ImageFilterView playImage;

    @Bindable
    public String title;

    @Bindable
    public WPItem item;

    /**
     * Boxed, so it may be null.
     */
    @Bindable
    public Integer position;

    /**
     * When this is null, the implementation ignores clicks on the row's controls.
     */
    @Bindable
    public NewsActionListener actionListener;

    /**
     * Views must be passed in this order. Subclasses cast their binding slots into these
     * positions.
     */
    public ListItemWordpressNewsSmallBinding(@Nullable Object bindingComponent, @NonNull View root,
                                 @NonNull ImageFilterView imageView,
                                 @NonNull ImageFilterView moreIcon,
                                 @NonNull ImageFilterView shareIcon,
                                 @NonNull MaterialTextView authorNameText,
                                 @NonNull MaterialTextView serialText,
                                 @NonNull MaterialTextView dateView,
                                 @NonNull MaterialTextView titleText,
                                 @NonNull MaterialTextView viewsText,
                                 @NonNull ImageFilterView playImage){
        // Passes 0 observable fields, so the implementation's onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.imageView =imageView;
        this.moreIcon =moreIcon;
        this.shareIcon =shareIcon;
        this.authorNameText =authorNameText;
        this.serialText = serialText;
        this.dateView =dateView;
        // titleText shows the item's own title. The separate title variable is never drawn into a
        // view and is only passed to the click callbacks.
        this.titleText =titleText;
        this.viewsText =viewsText;
        this.playImage =playImage;
    }

    /**
     * Setters are abstract so each subclass records its own dirty bit before rebinding.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setItem(@Nullable WPItem item);

    public abstract void setActionListener(@Nullable NewsActionListener actionListener);

    public abstract void setPosition(@Nullable Integer position);
}
