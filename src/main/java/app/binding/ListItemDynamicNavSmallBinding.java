/*
 * Declares a tab row's icon and title views and the tab, position and listener it binds. The
 * subclass maps the views, implements the setters and turns changes into view updates and tap
 * callbacks.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import listeners.TabClickListener;

/**
 * Base for a tab row binding. The subclass's setters mark what changed, so its views update on the
 * next rebind.
 */
public abstract class ListItemDynamicNavSmallBinding extends ViewDataBinding {

    public final ImageFilterView icon;
    public final MaterialTextView title;
    /**
     * Assigning these directly, instead of through the setters, marks nothing as pending.
     */
    public Integer position;
    public TabClickListener listener;
    public Tab tab;

    /**
     * Passes 0 observed fields to ViewDataBinding. The views arrive already mapped.
     */
    public ListItemDynamicNavSmallBinding(Object bindingComponent, View viewRoot, ImageFilterView icon, MaterialTextView title) {
        super(bindingComponent, viewRoot, 0);
        this.icon = icon;
        this.title = title;
    }

    /**
     * The subclass stores the position and marks it pending.
     */
    public abstract void setPosition(Integer position);

    public abstract void setTab(Tab tab);

    /**
     * The subclass stores the listener that row taps are forwarded to.
     */
    public abstract void setListener(TabClickListener listener);
}
