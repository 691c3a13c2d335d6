package youtube.player.listener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/**
 * Listener with empty default handlers for every player event.
 */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    /**
     * Non-final handlers may be overridden one by one; any handler a subclass leaves alone does
     * nothing.
     */
    @Override
    public void onSecondChanged(ob.a_2 youTubePlayer, float second) {
    }

    @Override
    public void onVideoIdLoaded(ob.a_2 youTubePlayer, String s) {
    }

    @Override
    public void onStateChanged(ob.a_2 youTubePlayer, PlayerConstants.PlayerState state) {
    }

    @Override
    public void onErrorOccurred(ob.a_2 youTubePlayer, PlayerConstants.PlayerError playerError) {
    }

    /**
     * Final and empty, so subclasses can never react to rate changes. The same holds for quality,
     * duration, loaded fraction and API changes below.
     */
    @Override
    public final void onPlaybackRateChanged(ob.a_2 youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {
    }

    @Override
    public final void onPlaybackQualityChanged(ob.a_2 youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality) {
    }

    @Override
    public void onReady(ob.a_2 youTubePlayer) {
    }

    @Override
    public final void onDurationLoaded(ob.a_2 youTubePlayer, float duration) {
    }

    @Override
    public final void onLoadedFractionChanged(ob.a_2 youTubePlayer, float loadedFraction) {
    }

    @Override
    public final void onApiChanged(ob.a_2 youTubePlayer) {
    }
}
