/*
 * Declares the views and variables of a large topic tile. The image and title views are set once
 * by the subclass constructor. item, position, listener and tab are what the implementation turns
 * into view content and click forwarding.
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
 * Same shape as ListItemDynamicTopicHzSmallBinding: icon and title views, plus item, tab, position and listener
 * for the click.
 */
public abstract class ListItemDynamicTopicLargeBinding extends ViewDataBinding {
    public final ImageFilterView imageView;
    /**
     * Set these fields through the setters so the implementing class marks itself dirty.
     */
    public Integer position;
    public TopicItem item;
    public ItemClickListener listener;
    public Tab tab;
    public final MaterialTextView titleText;

    public abstract void setPosition(Integer position);
    public abstract void setItem(TopicItem item);
    public abstract void setListener(ItemClickListener listener);
    public abstract void setTab(Tab tab);

    public ListItemDynamicTopicLargeBinding(
            Object bindingComponent,
            View root,
            ImageFilterView imageView,
            MaterialTextView titleText) {
        // The 0 means no observable fields are registered, so changes arrive only through the
        // setters.
        super(bindingComponent, root, 0);

        this.imageView = imageView;
        this.titleText = titleText;
    }
}
