/*
 * Clears the input's animating flag when the animator it listens to ends. SearchShowListener sets
 * the same flag when an animation starts.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SearchHideListener extends AnimatorListenerAdapter {
    public final SearchInput input;

    public SearchHideListener(SearchInput input) { this.input = input; }
    @Override
    public void onAnimationEnd(Animator animation) {
        input.animationState.setAnimating(false);
    }
}
