package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsProgressBaseBinding extends ViewDataBinding {

    // views
    public final MaterialButton settingsButton;
    public final ImageFilterView closeIcon;
    public final ProgressBar progressBar;
    public final MaterialButton tryAgainButton;

    /**
     * Parameters run close icon, settings button, try-again button, progress bar. Subclasses must cast their
     * slots and pass them in this order, not the order the fields are declared in.
     */
    public ButtonsProgressBaseBinding(Object bindingComponent, View root
            , ImageFilterView closeIcon, MaterialButton settingsButton, MaterialButton tryAgainButton
            , ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.closeIcon = closeIcon;
        this.settingsButton = settingsButton;
        this.tryAgainButton = tryAgainButton;
        this.progressBar = progressBar;
    }

}
