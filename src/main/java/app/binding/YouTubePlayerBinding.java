/*
 * Gives typed access to a player screen's root ConstraintLayout and its player view, built either
 * by inflating the layout or by binding a root that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.ellevo.urdu.R;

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

    public static YouTubePlayerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from XML are not applied, and the
        // caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.activity_youtube_player, null, false));
    }

    public static YouTubePlayerBinding bind(View rootView) {
        YouTubePlayerView youTubePlayerView = rootView.findViewById(R.id.youtube_view_YoutubePlayer);
        // A missing player view throws an exception that names the id's resource; a root that is
        // not a ConstraintLayout fails at the cast below.
        if (youTubePlayerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.youtube_view_YoutubePlayer));
        }
        return new YouTubePlayerBinding((ConstraintLayout) rootView, youTubePlayerView);
    }

}
