package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsProgressBaseBinding extends ViewDataBinding {

    // views
    public final MaterialButton firstButton;
    public final ImageFilterView imageView;
    public final ProgressBar progressBar;
    public final MaterialButton secondButton;

    /**
     * Parameters run image, first button, second button, progress bar. Subclasses must cast their
     * slots and pass them in this order, not the order the fields are declared in.
     */
    public ButtonsProgressBaseBinding(Object bindingComponent, View root
            , ImageFilterView imageView, MaterialButton firstButton, MaterialButton secondButton
            , ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.progressBar = progressBar;
    }

}
