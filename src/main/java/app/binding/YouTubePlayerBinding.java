package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plain view holder with no variables or flags. The root is the layout passed in, which also holds
 * the player view.
 */
public final class YouTubePlayerBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final YouTubePlayerView youTubePlayerView;

    public YouTubePlayerBinding(ConstraintLayout rootLayout,
            YouTubePlayerView youTubePlayerView) {
        this.rootLayout = rootLayout;
        this.youTubePlayerView = youTubePlayerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
