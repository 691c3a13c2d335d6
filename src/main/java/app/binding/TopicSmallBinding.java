/*
 * Keeps the row's image and title as final views passed in by a subclass, plus four public fields
 * that the subclass's setters fill. Every field except the two views is null until it is set.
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
 * Base for a small topic row: an image and a title from the item, plus the tab, position and
 * listener its click reports to.
 */
public abstract class TopicSmallBinding extends ViewDataBinding {

    public final ImageFilterView image;
    public final MaterialTextView title;

    /**
     * This is a boxed Integer, so the position can be null before setPosition() runs, and code
     * that reads it must check for null before unboxing.
     */
    public Integer mPosition;
    public TopicItem mItem;
    public Tab mTab;
    public ItemClickListener mListener;

    public TopicSmallBinding(Object bindingComponent, View root, ImageFilterView image, MaterialTextView title) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.title = title;
    }

    public abstract void setPosition(Integer position);

    public abstract void setItem(TopicItem item);

    public abstract void setListener(ItemClickListener listener);

    public abstract void setTab(Tab tab);
}
