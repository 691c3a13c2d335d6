/*
 * Window insets listener that copies three inset values into the snackbar's n, o and p fields. It
 * calls g() only after all three are set, then returns the insets it received without changing
 * them.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import r0.q0_2;
import r0.s_2;

public final class InsetsListener implements s_2 {
    public final BaseTransientBottomBar snackbar;

    public InsetsListener(BaseTransientBottomBar bar) {
        snackbar = bar;
    }

    @Override
    public final q0_2 a(View view, q0_2 insets) {
        BaseTransientBottomBar snackbar = this.snackbar;
        snackbar.n = insets.b();
        snackbar.o = insets.c();
        snackbar.p = insets.d();
        snackbar.g();
        return insets;
    }
}
