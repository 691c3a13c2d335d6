/*
 * Implements RootBinding over three views that already exist. Nothing is inflated or looked up
 * here; the caller supplies the views and this type only exposes them.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.news.storyview.utils.DynamicImageView;

import binding.RootBinding;

/**
 * Holds fixed references to one story slide's root, image and description views; the fields are final and
 * are set only by the constructor.
 */
public final class ItemStoryBinding implements RootBinding {

    public final ConstraintLayout root;

    public final DynamicImageView storyImage;

    public final MaterialTextView descriptionText;

    public ItemStoryBinding(ConstraintLayout constraintLayout, DynamicImageView dynamicImageview, MaterialTextView materialTextView) {
        this.root = constraintLayout;
        this.storyImage = dynamicImageview;
        this.descriptionText = materialTextView;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout as a plain View, the type that RootBinding users work with.
        return root;
    }
}
