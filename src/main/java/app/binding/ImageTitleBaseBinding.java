package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a row of an image and a title.
 */
public abstract class ImageTitleBaseBinding extends ViewDataBinding {

    public final ImageFilterView image;
    public final MaterialTextView title;

    public ImageTitleBaseBinding(Object bindingComponent, View root, ImageFilterView image, MaterialTextView title) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.title = title;
    }
}
