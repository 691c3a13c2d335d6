/*
 * Turns a view click into a ClickCallback call that carries a fixed int id, so one callback can
 * serve several views and branch on the id.
 */
package callback;

import android.view.View;

/**
 * Click listener that a binding attaches to one of its views. It reports the click to the binding
 * with the id it was created with, so a binding with several clickable views can tell them apart.
 */
public final class BindingClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int sourceId;

    public BindingClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked View is ignored, so only the id fixed at construction tells the callback
        // which view was pressed.
        callback.onClick(sourceId);
    }

    public interface ClickCallback {
        void onClick(int sourceId);
    }
}
