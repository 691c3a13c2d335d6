/*
 * Abstract data-binding holder for a dynamic-section list row. It keeps final references to the
 * row's image, texts, button, progress bar, divider, frame container and nested RecyclerView, all
 * handed in by a subclass constructor, and adds one DynamicJSONItem variable that a subclass's
 * setItem is declared to fill.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.dynamic.DynamicJSONItem;

public abstract class DynamicItemBinding extends ViewDataBinding {

    public final ImageFilterView image;
    public final ConstraintLayout sectionContainer;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView dateText;
    public final FrameLayout flContainerListItemSection;
    public final View divider;
    public final ProgressBar progress;
    public final MaterialButton button;
    public final RecyclerView rvChildListItemDynamicSection;
    public DynamicJSONItem item;

    /**
     * The parameter order differs from the field order: the root comes first and the image after
     * the divider. A caller must pass views in this parameter order. The 0 given to super means
     * the binding observes no local fields.
     */
    public DynamicItemBinding(Object bindingComponent, View viewRoot, ConstraintLayout root, FrameLayout container, View divider, ImageFilterView image, MaterialButton button, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView dateText, ProgressBar progress, RecyclerView list) {
        super(bindingComponent, viewRoot, 0);
        this.sectionContainer = root;
        this.flContainerListItemSection = container;
        this.divider = divider;
        this.image = image;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.progress = progress;
        this.rvChildListItemDynamicSection = list;
    }

    /**
     * Declared only; the subclass decides how the item reaches the views and when a rebind runs.
     */
    public abstract void setItem(DynamicJSONItem item);
}
