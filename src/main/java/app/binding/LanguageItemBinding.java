/*
 * Shows one selectable language row: its image, with the progress bar handed to the image loader,
 * its title, and a marker plus a side bar that appear only for the selected language.
 * setLanguage() and setListener() store the value, raise a dirty bit under the object's lock and
 * request a rebind. executeBindings() takes and clears the bits under that lock and updates the
 * views those bits cover. A tap on the container calls the listener with the language held at tap
 * time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ClickBindingAdapter;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.settings.Language;

import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import callback.LayoutClickListener;
import listeners.LanguageSelectListener;

public final class LanguageItemBinding extends LanguageItemBaseBinding implements LayoutClickListener.LayoutClickHandler {

    /**
     * Only the progress bar is found by id, at slot 5. The 6 slots are container 0, selectionBar 1,
     * image 2, title 3, selected marker 4 and progress bar 5.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.progressBar_List_Item_News_Language, 5);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll() overwrites it with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout container;
    /**
     * Not part of the base binding; it always gets the same visibility as the selected marker.
     */
    public final ImageFilterView selectionBar;
    public final LayoutClickListener clickListener;

    public LanguageItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIndexes));
    }

    /**
     * The base constructor takes image, selected marker, progress bar and title, so the slots are
     * passed as 2, 4, 5, 3; the container (0) and the selection bar (1) are kept here.
     */
    private LanguageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (ImageFilterView) bindings[2]
                , (ImageFilterView) bindings[4]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.selectedImageView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.selectionBar = (ImageFilterView) bindings[1];
        this.selectionBar.setTag(null);
        this.titleView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Created after the views are mapped and before invalidateAll(), so the first pass has a
        // listener to attach to the container.
        this.clickListener = new LayoutClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick() {
        // Both fields are read when the tap happens; with no listener nothing runs, and a null
        // language is passed on unchanged.
        Language language = mLanguage;
        LanguageSelectListener listener = mListener;
        if (listener != null) {
            listener.onLanguageSelected(language);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String image = null;
        boolean selected = false;
        Language language = mLanguage;
        String title = null;
        // selected ? View.VISIBLE : View.GONE
        int selectedViewVISIBLEViewGONE = 0;
        String languageTitle = null;
        boolean languageSelected = false;

        // 0x2 is a language change and 0x4 the initial pass. With a null language the values stay
        // null and false, so the image and title are set to null and both selection views are
        // hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (language != null) {
                // read language.selected
                languageSelected = language.isSelected();
                // read language.title
                languageTitle = language.getTitle();
                // read language.img
                image = language.getImg();
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (languageSelected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            title = languageTitle;
            selected = languageSelected;
            // Example: a language whose isSelected() is true gives View.VISIBLE for the marker and
            // the selection bar; false gives View.GONE, which also removes them from the layout.
            selectedViewVISIBLEViewGONE = ((selected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.imageView, image, this.progressBar, true);
            this.selectedImageView.setVisibility(selectedViewVISIBLEViewGONE);
            this.selectionBar.setVisibility(selectedViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.titleView, title);
        }
        // The click listener is attached only on the initial pass; it never needs rebinding
        // because onClick reads the current fields.
        if ((dirtyFlags & 0x4L) != 0) {
            ClickBindingAdapter.setClickListener(this.container, this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped. 0x4 alone makes executeBindings() bind
            // everything it handles.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setListener(LanguageSelectListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x1 falls outside every mask in executeBindings(), so changing the listener updates
            // no view; onClick reads it directly.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setLanguage(Language Language) {
        this.mLanguage = Language;
        // The field is assigned before the bit is raised under the lock executeBindings() uses, so a pass that
        // sees 0x2 reads the new language.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
