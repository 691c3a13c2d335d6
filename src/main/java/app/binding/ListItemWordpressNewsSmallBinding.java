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
    public final ImageFilterView imageView2;

    @NonNull
    public final ImageFilterView imageView3;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView contentView;

    @NonNull
    public final MaterialTextView dateView;

    @NonNull
    public final MaterialTextView authorView;

    @NonNull
    public final MaterialTextView sourceView;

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

    @Bindable
    public NewsActionListener relatedItem;

    /**
     * Views must be passed in this order. Subclasses cast their binding slots into these
     * positions.
     */
    public ListItemWordpressNewsSmallBinding(@Nullable Object bindingComponent, @NonNull View root,
                                 @NonNull ImageFilterView imageView,
                                 @NonNull ImageFilterView imageView2,
                                 @NonNull ImageFilterView imageView3,
                                 @NonNull MaterialTextView titleView,
                                 @NonNull MaterialTextView contentView,
                                 @NonNull MaterialTextView dateView,
                                 @NonNull MaterialTextView authorView,
                                 @NonNull MaterialTextView sourceView,
                                 @NonNull ImageFilterView playImage){
        super(bindingComponent, root, 0);
        this.imageView =imageView;
        this.imageView2 =imageView2;
        this.imageView3 =imageView3;
        this.titleView =titleView;
        this.contentView = contentView;
        this.dateView =dateView;
        this.authorView =authorView;
        this.sourceView =sourceView;
        this.playImage =playImage;
    }

    /**
     * Setters are abstract so each subclass records its own dirty bit before rebinding.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setItem(@Nullable WPItem item);

    public abstract void setRelatedItem(@Nullable NewsActionListener relatedItem);

    public abstract void setPosition(@Nullable Integer position);
}
