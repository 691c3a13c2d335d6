/*
 * Declares the image and title views of a topic grid tile plus its bound tab, item, position and
 * ItemClickListener. The views arrive from the subclass's constructor, and the @Bindable fields
 * hold the values that the abstract setters store. @Bindable marks them as data-binding
 * properties, and the subclass turns setter calls into dirty bits and view updates.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import listeners.ItemClickListener;

/**
 * Base binding for a topic grid tile. The bound fields are meant to be set through the abstract
 * setters so the subclass marks its dirty bits.
 */
public abstract class ListItemDynamicTopicGridRoundBinding extends ViewDataBinding {

    @NonNull
    public final ImageFilterView imageView;

    @NonNull
    public final MaterialTextView titleView;

    /**
     * Nullable, like the other bound fields, because each setter accepts null.
     */
    @Bindable
    public Tab tab;

    @Bindable
    public TopicItem item;

    /**
     * Boxed, so it may be null.
     */
    @Bindable
    public Integer position;

    /**
     * Remains null until setClickListener runs.
     */
    @Bindable
    public ItemClickListener clickListener;

    /**
     * Passes 0 observed fields to ViewDataBinding. Both views are required to be non-null.
     */
    public ListItemDynamicTopicGridRoundBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull ImageFilterView imageView, @NonNull MaterialTextView titleView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setPosition(@Nullable Integer position);

    /**
     * Accepts null, so the subclass has to bind a tile with no item.
     */
    public abstract void setItem(@Nullable TopicItem item);

    public abstract void setClickListener(@Nullable ItemClickListener clickListener);

    /**
     * Accepts null, like the other setters.
     */
    public abstract void setTab(@Nullable Tab tab);
}
