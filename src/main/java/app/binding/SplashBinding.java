/*
 * Declares the base splash-screen binding, exposing its continue button, terms text and progress
 * bar as final views fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SplashBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final MaterialTextView termsText;
    public final ProgressBar progressBar;

    public SplashBinding(Object bindingComponent, View root, MaterialButton button, MaterialTextView termsText, ProgressBar progressBar) {

        // 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.button = button;
        this.termsText = termsText;
        this.progressBar = progressBar;
    }
}
