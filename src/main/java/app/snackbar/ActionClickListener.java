/*
 * Click handler for a snackbar action that runs the wrapped listener first and only then calls
 * snackbar.b(1). If the listener throws, that call is skipped.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import listeners.SnackbarActionListener;

public final class ActionClickListener implements View.OnClickListener {
  public final Snackbar snackbar;
  public final View.OnClickListener listener;

  public ActionClickListener(Snackbar snackbar, SnackbarActionListener afterClick) {
    this.snackbar = snackbar;
this.listener = afterClick;
  }

  @Override
  public final void onClick(View view) {
    listener.onClick(view);
    snackbar.b(1);
  }
}
