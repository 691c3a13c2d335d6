package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the topics screen. It holds an icon, a message, a container, and positive and
 * negative buttons.
 */
public abstract class FragmentTopicsBinding extends ViewDataBinding {

    public final ImageFilterView icon;
    public final LinearLayout container;
    public final MaterialButton positiveButton;
    public final MaterialTextView message;
    public final MaterialButton negativeButton;
    /**
     * negativeButton comes before message here, unlike the field order. Callers must pass views in
     * this argument order.
     */
    public FragmentTopicsBinding(Object bindingComponent, View viewRoot, ImageFilterView icon, LinearLayout container, MaterialButton positiveButton, MaterialButton negativeButton, MaterialTextView message) {
        super(bindingComponent, viewRoot, 0);
        this.icon = icon;
        this.container = container;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.message = message;
    }
}
