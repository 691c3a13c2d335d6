/*
 * Abstract binding for the exit dialog that gives callers its cancel and exit buttons and observes
 * no local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ExitDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MaterialButton cancelButton;
    public final MaterialButton exitButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The buttons are stored exactly as passed, and super gets 0 observed local fields.
     */
    public ExitDialogBinding(Object bindingComponent, View viewRoot, MaterialButton cancelButton, MaterialButton exitButton) {
        super(bindingComponent, viewRoot, 0);
        this.cancelButton = cancelButton;
        this.exitButton = exitButton;
    }
}
