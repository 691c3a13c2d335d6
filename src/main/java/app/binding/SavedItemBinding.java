package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.roomDatabase.tables.SavedTable;

import listeners.SavedItemClickListener;

/**
 * Takes three ImageFilterView and three MaterialTextView parameters, with ivBookmark last after
 * source. Misordered arguments of the same type still compile.
 */
public abstract class SavedItemBinding extends ViewDataBinding {

    public SavedItemBinding(Object bindingComponent, View root, ImageFilterView ivThumbnail, ImageFilterView ivShare, MaterialTextView title, MaterialTextView date, MaterialTextView source, ImageFilterView ivBookmark) {
        super(bindingComponent, root, 0);
        this.thumbnail = ivThumbnail;
        this.ifvImageListItemSaved = ivShare;
        this.titleText = title;
        this.dateText = date;
        this.mtvTitleListItemSaved = source;
        this.bookmarkIcon = ivBookmark;
    }

    public abstract void setClickListener(SavedItemClickListener listener);

    public abstract void setSavedItem(SavedTable item);

    public final ImageFilterView thumbnail;
    public final ImageFilterView ifvImageListItemSaved;
    public final MaterialTextView titleText;
    public final MaterialTextView dateText;
    public final MaterialTextView mtvTitleListItemSaved;
    public final ImageFilterView bookmarkIcon;
    /**
     * clickListener and savedItem are null until their setters run.
     */
    public SavedItemClickListener clickListener;
    public SavedTable savedItem;

}
