/*
 * Declares the views and variables of a tab item row: a thumbnail and a title view, plus position,
 * item, tab and callback. The implementation reads these during binding and on click. The subclass
 * constructor passes in both views.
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
 * Base for a tab item row. The fields are public, but writing them directly skips the dirty
 * marking done by the setters.
 */
public abstract class ListItemDynamicTopicHzLargeBinding extends ViewDataBinding {
    public final ImageFilterView thumbnail;
    public final MaterialTextView title;
    public Integer position;
    public TopicItem item;
    public Tab tab;
    public ItemClickListener callback;

    public ListItemDynamicTopicHzLargeBinding(Object bindingComponent, View root, ImageFilterView thumbnail,
         MaterialTextView title) {
        // The 0 means this binding observes no fields, which matches the implementation's
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * Each setter in the implementation stores the value and marks its own flag bit.
     */
    public abstract void setPosition(Integer Position);
    public abstract void setItem(TopicItem Item);
    public abstract void setCallback(ItemClickListener Callback);
    public abstract void setTab(Tab tab);
}
