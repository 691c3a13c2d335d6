/*
 * Leaves the three setters to a subclass. The m-prefixed fields are public and hold whatever was
 * last stored, and they are null until then.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import listeners.TabClickListener;

/**
 * Base for a tab shown as a chip: the tab, its position and the click listener.
 */
public abstract class TabCloudBinding extends ViewDataBinding {

    public Integer mPosition;
    public Tab mTab;
    public TabClickListener mListener;

    /**
     * Takes the root before the binding component, the reverse of ViewDataBinding's order; the
     * super call swaps them back.
     */
    public TabCloudBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setPosition(Integer position);

    public abstract void setTab(Tab tab);

    public abstract void setListener(TabClickListener listener);
}
