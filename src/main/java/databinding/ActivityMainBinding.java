/*
 * Declares the typed view fields of the main layout's binding and its static inflate entry points;
 * inflateInternal returns the concrete subclass registered for the layout, which finds each view
 * and passes it to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ellevo.urdu.R;

/**
 * Binding of activity_main: the drawer, the NavHostFragment container, the bottom navigation and
 * the drawer's navigation view. It declares no bound variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final BottomNavigationView bnvContainerMain;
    public final DrawerLayout drawerLayout;
    public final FragmentContainerView navHostContainer;
    public final NavigationView nvContainerHome;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
                                  BottomNavigationView bnvContainerMain, DrawerLayout drawerLayout,
                                  FragmentContainerView navHostContainer, NavigationView nvContainerHome) {
        super(bindingComponent, root, localFieldCount);
        // The view fields are final and set once here, so they always point at the views of this
        // inflation.
        this.bnvContainerMain = bnvContainerMain;
        this.drawerLayout = drawerLayout;
        this.navHostContainer = navHostContainer;
        this.nvContainerHome = nvContainerHome;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller decides where the root
        // goes, e.g. setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, (ViewGroup) null, false, component);
    }
}
