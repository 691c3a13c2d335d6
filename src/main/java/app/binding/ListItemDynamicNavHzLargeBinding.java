/*
 * Declares the views and bound variables of a tab row: an image tile, a title text, a Tab, its
 * position and a TabClickListener. The subclass stores each setter value in these fields, binds
 * the tile and title from the Tab, and reads the listener, tab and position when the row is
 * tapped.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import listeners.TabClickListener;

/**
 * Setters are abstract so the Impl can store the value and then mark its own dirty bit.
 */
public abstract class ListItemDynamicNavHzLargeBinding extends ViewDataBinding {

    /**
     * Passes 0 to ViewDataBinding as the count of observed fields, because none of the bound
     * variables is observed. The two views come from the subclass, which maps them from the
     * layout.
     */
    public ListItemDynamicNavHzLargeBinding(Object bindingComponent, View root, ImageFilterView tileIcon, MaterialTextView mtvTitle) {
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
     * Null until setClickListener runs, and the Impl drops taps while it is null.
     */
    public TabClickListener clickListener;
    /**
     * Boxed, so it stays null until setPosition runs and is passed to the listener as null.
     */
    public Integer position;
    public Tab tab;

}
