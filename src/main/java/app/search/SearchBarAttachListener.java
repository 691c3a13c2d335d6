package app.search;

import accessibility.AccessibilityListeners;

import android.view.View;

import com.google.android.material.search.SearchBar;

/**
 * Adds the {@link SearchBar}'s listener while the bar is attached to the window and removes it
 * when the bar is detached.
 */
public final class SearchBarAttachListener implements View.OnAttachStateChangeListener {
  public final SearchBar searchBar;

  @Override
  public final void onViewAttachedToWindow(View view) {
    SearchBar searchBar = this.searchBar;
    // Attach and detach pass the same two fields, so each detach undoes the registration made by
    // the matching attach.
    AccessibilityListeners.add(searchBar.A0, searchBar.B0);
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    SearchBar searchBar = this.searchBar;
    AccessibilityListeners.remove(searchBar.A0, searchBar.B0);
  }

  public SearchBarAttachListener(SearchBar searchBar) {
    this.searchBar = searchBar;
  }
}
