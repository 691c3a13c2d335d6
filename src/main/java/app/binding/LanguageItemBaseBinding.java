/*
 * Declares the views and variables of a language list row: an image, a selected marker, a progress
 * bar and a title, plus the language and the selection listener that subclasses bind through the
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.ellevo.urdu.helper.models.retrofits.settings.Language;

import listeners.LanguageSelectListener;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {

    // variables
    public Language mLanguage;
    /**
     * Typed as LanguageSelectListener. A row click forwards the current language to it.
     */
    public LanguageSelectListener mListener;
    // views
    public final ImageFilterView imageView;
    public final ImageFilterView selectedImageView;
    public final ProgressBar progressBar;
    public final TextView titleView;

    public LanguageItemBaseBinding(Object bindingComponent, View root
            , ImageFilterView imageView, ImageFilterView selectedImageView, ProgressBar progressBar
            , TextView titleView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so changes inside a
        // Language reach the views only through another setLanguage() call.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.selectedImageView = selectedImageView;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    public abstract void setListener(LanguageSelectListener Listener);
    public abstract void setLanguage(Language Language);

}
