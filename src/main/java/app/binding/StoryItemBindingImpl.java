/*
 * Binds one story row. Setting a story or listener ORs in a dirty bit and requests a rebind, and
 * executeBindings then reads the story's title and image URL into the views. One
 * BindingClickListener on the root forwards clicks to onClick, which hands the current story to
 * the StoryListener. The dirty bits are read and written only under this object's lock.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSONItem;

import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import callback.BindingClickListener;
import listeners.StoryListener;

public final class StoryItemBindingImpl extends StoryItemBinding implements BindingClickListener.ClickCallback {

    public final ConstraintLayout rootLayout;
    public final BindingClickListener clickListener;

    /**
     * Pending-change bits: 0x1 story, 0x2 listener, 0x4 full rebind. The value -1 marks everything
     * dirty before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    public StoryItemBindingImpl(DataBindingComponent bindingComponent, View viewRoot) {
        // Three slots and no id map: slots 0, 1 and 2 are the root layout, the image and the
        // title.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 3, null, null));
    }

    private StoryItemBindingImpl(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot,
                (ImageFilterView) bindings[1],
                (MaterialTextView) bindings[2]
        );
        // The mapping tags on the bound views are cleared once the views have been found.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);

        // Lets code holding only the root view get this binding back through the R.id.dataBinding
        // tag.
        viewRoot.setTag(R.id.dataBinding, this);

        // Id 1 comes back into onClick, which ignores it because the row has a single clickable
        // view.
        this.clickListener = new BindingClickListener(this, 1);

        // Runs last, after the click listener exists, so the first pass can attach a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit 0x4 is set. The story views are still bound on the first
            // pass because executeBindings tests against mask 0x5.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setStory(StoryJSONItem story) {
        this.story = story;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setListener(StoryListener listener) {
        this.listener = listener;
        synchronized (this) {
            // No view depends on bit 0x2; the listener is read only when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Both values are read at click time, so a row rebound to another story reports the new
        // one. A null story is passed on as is, but a null listener drops the click.
        final StoryJSONItem storyItem = this.story;
        final StoryListener clickListener = this.listener;
        if (clickListener != null) {
            clickListener.onStoryClick(storyItem
            );
        }
    }

    @Override
    public final void executeBindings() {
        String storyTitle;
        String storyImgUrl;
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass leaves a fresh bit for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        final StoryJSONItem itemModel = story;
        // Mask 0x5 means a new story or a full rebind. For example, after only setListener the
        // flags are 0x2, 0x2 & 0x5 is 0, and the views keep their current content.
        if ((dirty & 0x5L) != 0 && itemModel != null) {
            storyTitle = itemModel.getTitle();
            storyImgUrl = itemModel.getStory_img();
        } else {
            // A missing story, or a pass not triggered by 0x5, yields null title and URL.
            storyTitle = null;
            storyImgUrl = null;
        }

        // When the story is null, both views are still updated, but with null values.
        if ((dirty & 0x5L) != 0) {
            ImageBindingAdapterKt.setImageFromUrl(this.image,
                    storyImgUrl,
                    null,
                    true
            );
            TextBindingAdapter.setText(this.title, storyTitle);
        }
        // The click listener is attached only on a full rebind, because it is fixed at
        // construction and reads its data at click time.
        if ((dirty & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the variables can only be set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
