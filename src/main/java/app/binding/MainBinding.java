/*
 * Holds the tab strip, toolbar and pager of the main screen as final fields, so callers reach them
 * without looking them up; subclasses supply the views, and the 0 passed to the parent means no
 * observable local fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public MainBinding(Object bindingComponent, View view, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        super(bindingComponent, view, 0);

        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
