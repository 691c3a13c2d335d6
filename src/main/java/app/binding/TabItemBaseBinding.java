/*
 * Declares the image and title views and the position, tab and listener variables of a tab row;
 * subclasses implement the setters that mark each variable dirty and request a rebind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import listeners.TabClickListener;

public abstract class TabItemBaseBinding extends ViewDataBinding {

    // variables
    public Integer mPosition;
    public Tab mTab;
    public TabClickListener mListener;
    // views
    public final ImageFilterView imageView;
    public final MaterialTextView titleView;

    public TabItemBaseBinding(Object bindingComponent, View root
            , ImageFilterView imageView, MaterialTextView titleView) {
        // No observable fields are tracked, so edits inside a Tab reach the views only through
        // setTab().
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setPosition(Integer Position);
    public abstract void setTab(Tab Tab);
    public abstract void setListener(TabClickListener Listener);

}
