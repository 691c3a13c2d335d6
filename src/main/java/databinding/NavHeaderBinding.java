package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of drawer_header_layout, the drawer's header. It declares no bound variables and holds
 * no view besides the root.
 */
public abstract class NavHeaderBinding extends ViewDataBinding {

    protected NavHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
