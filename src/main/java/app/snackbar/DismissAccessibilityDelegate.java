/*
 * Accessibility delegate that marks the host node as dismissable and adds the dismiss action to
 * it. It handles that action itself by calling snackbar.a().
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import r0.a_2;
import s0.f_2;

public final class DismissAccessibilityDelegate extends a_2 {
    public final BaseTransientBottomBar snackbar;

    public DismissAccessibilityDelegate(BaseTransientBottomBar bar) {
        snackbar = bar;
    }

    @Override
    public final void d(View host, f_2 info) {
        this.a.onInitializeAccessibilityNodeInfo(host, info.a);
        // 1048576 is the dismiss accessibility action.
        info.a(1048576);
        info.a.setDismissable(true);
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        // Only the dismiss action is handled here and reported as performed. Any other action goes
        // to the superclass, which decides the result.
        if (action == 1048576) {
            this.snackbar.a();
            return true;
        }
        return super.g(host, action, args);
    }
}
