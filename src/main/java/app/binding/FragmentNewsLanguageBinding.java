/*
 * Holds references to the news language screen's views as final fields, which the generated
 * subclass fills once from the inflated layout; nothing is bound or observed.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the news language screen's views: the language list, the action button with its progress
 * bar, the first-time header and the switch (back) button. It declares no variables.
 */
public abstract class FragmentNewsLanguageBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout firstTimeLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ImageFilterView switchButton;

    /**
     * Parameter order matters: FragmentNewsLanguageBindingImpl passes slots 6, 2, 7, 5 and 1 in
     * this sequence.
     */
    public FragmentNewsLanguageBinding(Object bindingComponent, View root, MaterialButton actionButton, ConstraintLayout firstTimeLayout, ProgressBar progressBar, RecyclerView recyclerView, ImageFilterView switchButton) {
        // Zero observable fields are tracked, since the layout has no variables.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.firstTimeLayout = firstTimeLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.switchButton = switchButton;
    }
}
