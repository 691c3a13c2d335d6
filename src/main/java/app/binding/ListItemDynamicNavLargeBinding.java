/*
 * Declares a tab row's icon and title views and its bound tab, position and listener. The views
 * come in through the constructor from the subclass, which maps them from the layout and
 * implements the setters.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import listeners.TabClickListener;

/**
 * Holds tab, position and listener for a subclass. The setters are abstract, so the subclass
 * decides which changes mark the binding dirty.
 */
public abstract class ListItemDynamicNavLargeBinding extends ViewDataBinding {
    public final ImageFilterView icon;
    public final MaterialTextView title;

    /**
     * These are public and not final, so assigning them directly skips whatever the setters do.
     */
    public Tab tab;
    public Integer position;
    public TabClickListener listener;

    /**
     * Passes 0 as the observed-field count, because none of the variables is observable.
     */
    public ListItemDynamicNavLargeBinding(Object bindingComponent, View root, ImageFilterView icon, MaterialTextView title) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
    }

    /**
     * The subclass stores the value and marks it pending.
     */
    public abstract void setPosition(Integer position);

    public abstract void setTab(Tab tab);

    /**
     * The subclass stores the listener that row taps are forwarded to.
     */
    public abstract void setListener(TabClickListener listener);
}
