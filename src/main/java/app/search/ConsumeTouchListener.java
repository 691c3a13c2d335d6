package app.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event so that it does not propagate.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // Returning true on ACTION_DOWN also claims the rest of that gesture.
    return true;
  }
}
