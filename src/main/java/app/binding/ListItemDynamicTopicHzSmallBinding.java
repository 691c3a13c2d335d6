/*
 * Declares a topic row binding with an icon view and a title view supplied by the subclass. It
 * holds four variables: item for display, and listener, tab and position for the click handler.
 * The abstract setters are where the implementation records what changed.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import listeners.ItemClickListener;

/**
 * Binding for a topic row: an icon and a title come from TopicItem, while tab, position and
 * listener are kept for the click handler.
 */
public abstract class ListItemDynamicTopicHzSmallBinding extends ViewDataBinding {
    public final ImageFilterView imageView;

    /**
     * Assign through the setters so the subclass marks the binding dirty.
     */
    public TopicItem item;

    public ItemClickListener listener;

    public Tab tab;

    public Integer position;

    public final MaterialTextView titleText;

    public abstract void setPosition(Integer position);

    public abstract void setItem(TopicItem item);

    public abstract void setListener(ItemClickListener listener);

    public abstract void setTab(Tab tab);

    public ListItemDynamicTopicHzSmallBinding(Object bindingComponent, View root, ImageFilterView imageView, MaterialTextView titleText) {
        // Passes 0 local observable fields, so the implementation's onFieldChange has nothing to
        // track.
        super(bindingComponent, root, 0);

        this.imageView = imageView;
        this.titleText = titleText;
    }
}
