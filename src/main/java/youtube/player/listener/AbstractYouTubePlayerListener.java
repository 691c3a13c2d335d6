/*
 * Lets a class handle only the player events it needs by giving every callback of
 * YouTubePlayerListener an empty body. Five of them are final, so subclasses can act on ready,
 * state, error, video id and current second, while rate, quality, duration, loaded fraction and
 * API changes are always ignored.
 */
package youtube.player.listener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Listener with empty default handlers for every player event.
 */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onSecondChanged(YouTubePlayer youTubePlayer, float second) {
    }

    @Override
    public void onVideoIdLoaded(YouTubePlayer youTubePlayer, String s) {
    }

    @Override
    public void onStateChanged(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
    }

    @Override
    public void onErrorOccurred(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {
    }

    /**
     * Final, so subclasses cannot override it and playback rate changes never reach them.
     */
    @Override
    public final void onPlaybackRateChanged(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {
    }

    @Override
    public final void onPlaybackQualityChanged(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality) {
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
    }

    @Override
    public final void onDurationLoaded(YouTubePlayer youTubePlayer, float duration) {
    }

    @Override
    public final void onLoadedFractionChanged(YouTubePlayer youTubePlayer, float loadedFraction) {
    }

    @Override
    public final void onApiChanged(YouTubePlayer youTubePlayer) {
    }
}
