/*
 * Sets the input's animating flag when the animator it listens to starts. SearchHideListener
 * clears the same flag when an animation ends.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SearchShowListener extends AnimatorListenerAdapter {

    public final SearchInput input;

    public SearchShowListener(SearchInput input) { this.input = input; }

    @Override
    public void onAnimationStart(Animator animation) {
        this.input.animationState.setAnimating(true);
    }
}
