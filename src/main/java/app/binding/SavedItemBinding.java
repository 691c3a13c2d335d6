/*
 * Abstract row binding for a saved item. It stores six views and leaves setting the click listener
 * and the SavedTable item to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.roomDatabase.tables.SavedTable;

import listeners.SavedItemClickListener;

/**
 * Takes three ImageFilterView and three MaterialTextView parameters, with playIcon last after
 * postTitle. Misordered arguments of the same type still compile.
 */
public abstract class SavedItemBinding extends ViewDataBinding {

    public SavedItemBinding(Object bindingComponent, View root, ImageFilterView openButton, ImageFilterView image, MaterialTextView authorName, MaterialTextView date, MaterialTextView postTitle, ImageFilterView playIcon) {
        super(bindingComponent, root, 0);
        this.openButton = openButton;
        // Some parameter names differ from the field names: image becomes ifvImageListItemSaved
        // and postTitle becomes mtvTitleListItemSaved.
        this.ifvImageListItemSaved = image;
        this.authorNameText = authorName;
        this.dateText = date;
        this.mtvTitleListItemSaved = postTitle;
        this.playIcon = playIcon;
    }

    /**
     * Declared only; nothing in this class writes clickListener or savedItem.
     */
    public abstract void setClickListener(SavedItemClickListener listener);

    public abstract void setSavedItem(SavedTable item);

    public final ImageFilterView openButton;
    public final ImageFilterView ifvImageListItemSaved;
    public final MaterialTextView authorNameText;
    public final MaterialTextView dateText;
    public final MaterialTextView mtvTitleListItemSaved;
    public final ImageFilterView playIcon;
    /**
     * clickListener and savedItem are the only mutable fields, and both start null.
     */
    public SavedItemClickListener clickListener;
    public SavedTable savedItem;

}
