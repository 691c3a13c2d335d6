/*
 * Declares the base binding for one settings row. It exposes the row's two icons, switch and label
 * as final views set once in the constructor. Public mutable fields hold the row's SettingsItem,
 * position and selection listener. Subclasses implement the three setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import models.SettingsItem;
import listeners.ItemSelectListener;

/**
 * Base for one settings row binding. It holds icon, second icon, toggle and label, plus the row's
 * SettingsItem, position and listener.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
    public final ShapeableImageView icon;
    public final ShapeableImageView secondIcon;
    public final SwitchMaterial toggle;
    public final TextView label;

    /**
     * Public and mutable, holding the value last passed through the matching setter in a subclass.
     */
    public SettingsItem setting;
    public Integer position;
    public ItemSelectListener listener;

    public SettingsItemBinding(Object bindingComponent, View root, ShapeableImageView icon, ShapeableImageView secondIcon, SwitchMaterial toggle, TextView label) {
        // 0 tells ViewDataBinding there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.secondIcon = secondIcon;
        this.toggle = toggle;
        this.label = label;
    }

    public abstract void setPosition(Integer position);

    public abstract void setSetting(SettingsItem setting);

    public abstract void setListener(ItemSelectListener listener);
}
