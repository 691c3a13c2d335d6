package app.search;

import android.view.View;
import android.view.ViewGroup;

import insets.InsetsApplyListener;
import insets.WindowInsetsData;

/**
 * Sets the left and right margins to the stored values plus the left and right window insets.
 */
public final class MarginInsetsListener implements InsetsApplyListener {

  public final ViewGroup.MarginLayoutParams margins;
  public final int startInset;
  public final int endInset;

  public MarginInsetsListener(
      ViewGroup.MarginLayoutParams margins, int startInset, int endInset) {
    this.margins = margins;
    this.startInset = startInset;
    this.endInset = endInset;
  }

  @Override
  public final WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
    // Margins are rebuilt from the stored base on every dispatch, so repeated insets never
    // accumulate. For example, a base of 16 plus a left inset of 24 gives 40.
    margins.leftMargin = startInset + insets.getLeftInset();
    margins.rightMargin = endInset + insets.getRightInset();
    // The insets are returned unchanged, so views further down still receive them.
    return insets;
  }

}
