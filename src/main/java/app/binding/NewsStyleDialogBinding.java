/*
 * Keeps the dialog's five views as final fields, so callers reach them without lookups. A subclass
 * maps the views and hands them to the one constructor. The class declares no binding variables.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Base binding for the news style dialog. It holds the save and cancel buttons and a radio group
 * with large and small card options.
 */
public abstract class NewsStyleDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final MaterialRadioButton largeOption;
    public final RadioGroup styleGroup;
    public final MaterialRadioButton smallOption;

    static {
        // Fixed at 0 in this static block.
        DEFAULT_VALUE = 0;
    }

    /**
     * smallOption comes before styleGroup here, unlike the field order. Callers must pass views
     * in this argument order.
     */
    public NewsStyleDialogBinding(Object bindingComponent, View viewRoot, MaterialButton cancelButton, MaterialButton saveButton, MaterialRadioButton largeOption, MaterialRadioButton smallOption, RadioGroup styleGroup) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so no field change
        // ever triggers a rebind here.
        super(bindingComponent, viewRoot, 0);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.largeOption = largeOption;
        this.styleGroup = styleGroup;
        this.smallOption = smallOption;
    }
}
