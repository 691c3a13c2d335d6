/*
 * Keeps the fallback tab's single text view as a final field, set once by the generated subclass,
 * with zero observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the fallback tab's layout: a single text view.
 */
public abstract class FragmentOthersBinding extends ViewDataBinding {

    public final TextView textView;

    public FragmentOthersBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
