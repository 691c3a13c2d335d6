package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import listeners.ItemClickListener;

/**
 * Variables for a topic chip; subclasses store them in these fields and read them back at click
 * time.
 */
public abstract class ChipBaseBinding extends ViewDataBinding {

    public Integer mPosition;
    public TopicItem mItem;
    public Tab mTab;
    public ItemClickListener mListener;

    public ChipBaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setPosition(Integer position);

    public abstract void setItem(TopicItem item);

    public abstract void setListener(ItemClickListener listener);

    public abstract void setTab(Tab tab);
}
