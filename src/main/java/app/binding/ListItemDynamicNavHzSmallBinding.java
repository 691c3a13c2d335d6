/*
 * Declares the views and bound variables of a tab row: an image tile, a title text, a Tab, its
 * position and a TabClickListener. The abstract setters let the subclass store each value and mark
 * it dirty before the next rebind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import listeners.TabClickListener;

/**
 * Same views, setters and fields as ListItemDynamicNavHzLargeBinding, but a separate type. One cannot be passed
 * where the other is expected.
 */
public abstract class ListItemDynamicNavHzSmallBinding extends ViewDataBinding {

    /**
     * Passes 0 observed fields to ViewDataBinding. The tile and title views arrive already mapped
     * by the subclass.
     */
    public ListItemDynamicNavHzSmallBinding(Object bindingComponent, View root, ImageFilterView tileIcon, MaterialTextView mtvTitle) {
        super(bindingComponent, root, 0);
        this.tileIcon = tileIcon;
        this.titleText = mtvTitle;
    }

    public abstract void setClickListener(TabClickListener listener);

    public abstract void setPosition(Integer position);

    public abstract void setTab(Tab tab);

    public final ImageFilterView tileIcon;
    public final MaterialTextView titleText;
    /**
     * Null until setClickListener runs.
     */
    public TabClickListener clickListener;
    /**
     * Boxed, so it may be null, and in that case it is forwarded to the listener as null.
     */
    public Integer position;
    public Tab tab;

}
