/*
 * Gives accessibility services a dismiss action for a dialog, offered only while the dialog's A
 * flag is true. d fills the node info and then adds or withholds the action. g cancels the dialog
 * on that action and passes every other action to the superclass.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomsheet.b_2;

import r0.a_2;

import s0.f_2;

public final class DialogAccessibilityDelegate extends a_2 {
    public final b_2 dialog;

    public DialogAccessibilityDelegate(b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void d(View view, f_2 info) {
        // The node info is filled first, so the dismiss settings below are applied on top of it.
        this.a.onInitializeAccessibilityNodeInfo(view, info.a);
        if (this.dialog.A) {
            info.a(AccessibilityNodeInfo.ACTION_DISMISS);
            info.a.setDismissable(true);
            return;
        }
        info.a.setDismissable(false);
    }

    @Override
    public final boolean g(View view, int actionId, Bundle bundle) {
        if (actionId == AccessibilityNodeInfo.ACTION_DISMISS) {
            b_2 dialog = this.dialog;
            // When A is false, a dismiss request falls through to super.g instead of being
            // consumed.
            if (dialog.A) {
                dialog.cancel();
                return true;
            }
        }
        return super.g(view, actionId, bundle);
    }
}
