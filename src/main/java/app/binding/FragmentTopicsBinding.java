/*
 * Holds the topics screen's five views as final fields, which a generated subclass sets once
 * through the constructor. It declares no variables and tracks zero observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the topics screen. It holds backIcon, noteText, topicsContainer, and the
 * clear-all and get-started buttons.
 */
public abstract class FragmentTopicsBinding extends ViewDataBinding {

    public final ImageFilterView backIcon;
    public final LinearLayout topicsContainer;
    public final MaterialButton clearAllButton;
    public final MaterialTextView noteText;
    public final MaterialButton getStartedButton;
    /**
     * getStartedButton comes before noteText here, unlike the field order. Callers must pass views in
     * this argument order.
     */
    public FragmentTopicsBinding(Object bindingComponent, View viewRoot, ImageFilterView backIcon, LinearLayout topicsContainer, MaterialButton clearAllButton, MaterialButton getStartedButton, MaterialTextView noteText) {
        super(bindingComponent, viewRoot, 0);
        this.backIcon = backIcon;
        this.topicsContainer = topicsContainer;
        this.clearAllButton = clearAllButton;
        // Fields are assigned by parameter name, not by their position in the field list, so the
        // swapped order only matters to callers.
        this.getStartedButton = getStartedButton;
        this.noteText = noteText;
    }
}
