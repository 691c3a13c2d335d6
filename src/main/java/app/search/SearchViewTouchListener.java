package app.search;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * Lets the {@link SearchView} react to a touch without consuming the touch event.
 */
public final class SearchViewTouchListener implements View.OnTouchListener {
  public final SearchView searchView;

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    SearchView searchView = this.searchView;
    if (searchView.c()) {
      searchView.b();
      // Both paths return false, so the touch event always continues to the view's own handling.
      return false;
    }
    return false;
  }

  public SearchViewTouchListener(SearchView searchView) {
    this.searchView = searchView;
  }
}
