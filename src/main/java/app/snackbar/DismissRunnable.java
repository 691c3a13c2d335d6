/*
 * Runnable that calls snackbar.d() when run, so that call can be handed to anything that takes a
 * Runnable.
 */
package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissRunnable implements Runnable {
    public final BaseTransientBottomBar snackbar;

    public DismissRunnable(BaseTransientBottomBar bar) {
        snackbar = bar;
    }

    @Override
    public final void run() {
        this.snackbar.d();
    }
}
