/*
 * Abstract binding for a story row that gives callers its image and title views and holds the
 * story and click-listener variables, which subclasses fill through the two setters.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSONItem;

import listeners.StoryListener;

public abstract class StoryItemBinding extends ViewDataBinding {

    public StoryJSONItem story;
    public StoryListener listener;

    public final ImageFilterView image;
    public final MaterialTextView title;

    /**
     * Only the two views are stored, and super gets 0 observed local fields; story and listener
     * start as null.
     */
    public StoryItemBinding(Object bindingComponent, View viewRoot, ImageFilterView image, MaterialTextView title) {
        super(bindingComponent, viewRoot, 0);
        this.image = image;
        this.title = title;
    }

    public abstract void setStory(StoryJSONItem story);

    public abstract void setListener(StoryListener listener);
}
