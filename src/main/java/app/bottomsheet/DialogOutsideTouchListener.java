/*
 * Cancels the dialog on click when its A flag is true, it is showing, and the theme's
 * windowCloseOnTouchOutside attribute allows it. A missing attribute counts as true. The attribute
 * is read only once: C marks it as read, and B keeps the result for later clicks.
 */
package app.bottomsheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.b_2;

public final class DialogOutsideTouchListener implements View.OnClickListener {
    public final b_2 dialog;

    public DialogOutsideTouchListener(b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        b_2 dialog = this.dialog;
        if (dialog.A && dialog.isShowing()) {
            if (!dialog.C) {
                TypedArray obtainStyledAttributes = dialog.getContext()
                        .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                dialog.B = obtainStyledAttributes.getBoolean(0, true);
                // A TypedArray must be recycled after use, so it is released right after the
                // single value is read.
                obtainStyledAttributes.recycle();
                dialog.C = true;
            }
            if (dialog.B) {
                dialog.cancel();
            }
        }
    }
}
