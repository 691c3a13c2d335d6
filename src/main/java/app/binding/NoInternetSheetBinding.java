package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the no-internet sheet binding. It passes 0 as the first superclass argument.
 */
public abstract class NoInternetSheetBinding extends ViewDataBinding {
    public NoInternetSheetBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
