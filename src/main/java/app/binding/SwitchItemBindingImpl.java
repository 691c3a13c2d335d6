/*
 * Binds one settings row that shows either a switch or a second icon. Setters for the setting,
 * position and listener record dirty bits and request a rebind. executeBindings reads the
 * SettingsItem to set the icon, label, switch state, and whether the switch or the second icon is
 * visible. Two BindingClickListener instances send row clicks (id 1) and switch clicks (id 2) to
 * onClick, which calls the ItemSelectListener with the setting's id or the row position.
 */
package app.binding;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ellevo.urdu.R;

import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;
import callback.BindingClickListener;
import kotlin.jvm.internal.Intrinsics;
import listeners.ItemSelectListener;
import models.SettingsItem;

public final class SwitchItemBindingImpl extends SettingsItemBinding implements BindingClickListener.ClickCallback {

    public final ConstraintLayout rootLayout;
    public final BindingClickListener clickListener;
    public final BindingClickListener switchListener;
    /**
     * Pending-change bits: 0x1 setting, 0x2 position, 0x4 listener, 0x8 full rebind. The value -1
     * marks everything dirty until invalidateAll() runs.
     */
    public long simpleFlags = -1;

    public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View viewRoot) {
        // Five slots and no id map. By their casts, slot 0 is the root, slot 2 the label and slot
        // 3 the switch, while slots 1 and 4 are the two image views.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 5,
                null,
                null));
    }

    private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot,
                (ShapeableImageView) bindings[1],
                (ShapeableImageView) bindings[4],
                (SwitchMaterial) bindings[3],
                (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.secondIcon.setTag(null);
        this.toggle.setTag(null);
        this.label.setTag(null);

        viewRoot.setTag(R.id.dataBinding, this);
        // Only the ids 2 and 1 matter to onClick; the order in which the two listeners are created
        // does not.
        this.switchListener = new BindingClickListener(this, 2);
        this.clickListener = new BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 alone still passes the 0x9 test in executeBindings, so the first pass binds
            // every view.
            simpleFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return simpleFlags != 0;
        }
    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // The position only feeds the switch callback, so no view update tests bit 0x2.
            simpleFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSetting(SettingsItem setting) {
        this.setting = setting;
        synchronized (this) {
            simpleFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setListener(ItemSelectListener listener) {
        this.listener = listener;
        synchronized (this) {
            // The listener is read at click time, so bit 0x4 triggers no view work.
            simpleFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1:
                // A row click reports the setting's id. It is dropped when either the listener or
                // the setting is null.
                final SettingsItem settingItem = this.setting;
                final ItemSelectListener clickListener = this.listener;
                if (clickListener != null) {
                    if (settingItem != null) {
                        clickListener.onItemSelected(settingItem.id
                        );
                    }
                }
                break;
            case 2:
                // A switch click reports the row position instead, and passes it on even when it
                // is null.
                final Integer positionItem = this.position;
                final ItemSelectListener switchCallback = this.listener;
                if (switchCallback != null) {
                    switchCallback.onItemSelected(
                            positionItem
                    );
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = simpleFlags;
            simpleFlags = 0;
        }
        final SettingsItem itemModel = setting;
        boolean noSwitch = false;
        int iconDrawable = 0;
        String settingTitle = null;
        int secondIconVisibility = 0;
        int toggleVisibility = 0;
        boolean switchChecked = false;

        // Mask 0x9 means a new setting or a full rebind. A change of position (0x2) or listener
        // (0x4) alone skips all view work here.
        if ((dirty & 0x9L) != 0) {
            if (itemModel != null) {
                settingTitle = itemModel.title;
                // Briefly holds hasSwitch as 1 or 0 before it becomes a visibility value below. A
                // null setting leaves it at 0, so the row takes the no-switch layout.
                secondIconVisibility = itemModel.hasSwitch ? 1 : 0;
                iconDrawable = itemModel.iconRes;
                switchChecked = itemModel.checked;
            }
            if ((dirty & 0x9L) != 0) {
                if (secondIconVisibility != 0) {
                    dirty |= 0x20L;
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x10L;
                    dirty |= 0x40L;
                }
            }
            // Must be computed before secondIconVisibility is overwritten with a visibility
            // constant two lines down.
            noSwitch = secondIconVisibility == 0;

            // Switch rows show the toggle and hide the second icon
            toggleVisibility = secondIconVisibility != 0 ? View.VISIBLE : View.GONE;
            // With a null setting: second icon visible, toggle gone, icon resource 0, label null
            // and switch unchecked.
            secondIconVisibility = secondIconVisibility != 0 ? View.GONE : View.VISIBLE;
        }

        if ((dirty & 0x9L) != 0) {
            View rootSelectableItem = this.rootLayout;
            // Throws if the root is null; the root is assigned in the constructor.
            Intrinsics.checkNotNullParameter(rootSelectableItem, "<this>");
            // Only rows without a switch get the ripple background. Switch rows keep whatever
            // background they already have.
            boolean shouldApplySelectable = (noSwitch);
            if (shouldApplySelectable) {
                final TypedValue resolvedAttr = new TypedValue();
                // Resolves the theme's selectableItemBackground; passing true follows references
                // down to a final value.
                rootSelectableItem.getContext().getTheme().resolveAttribute(
                        android.R.attr.selectableItemBackground, resolvedAttr, true);
                final int selectableAttr = resolvedAttr.resourceId;
                // A resource id of 0 means the attribute resolved to a plain color held in data,
                // so it is applied as a color instead.
                if (selectableAttr != 0) {
                    rootSelectableItem.setBackgroundResource(selectableAttr);
                } else {
                    rootSelectableItem.setBackgroundColor(resolvedAttr.data);
                }
            }


            Intrinsics.checkNotNullParameter(this.icon, "<this>");
            this.icon.setImageResource(iconDrawable);
            this.secondIcon.setVisibility(secondIconVisibility);
            // The switch is changed only when its current state differs from the setting's checked
            // value.
            if (this.toggle.isChecked() != switchChecked) {
                this.toggle.setChecked(switchChecked);
            }
            this.toggle.setVisibility(toggleVisibility);
            TextBindingAdapter.setText(this.label, settingTitle);
        }
        // Listeners are attached only on a full rebind. They read the setting, position and
        // listener at click time, so later setter calls need no reattachment.
        if ((dirty & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            this.toggle.setOnClickListener(this.switchListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values reach this binding only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
