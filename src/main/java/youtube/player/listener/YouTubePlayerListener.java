/*
 * Declares ten player event callbacks. Each one receives the YouTubePlayer that raised the event,
 * so a handler can act on that same player. AbstractYouTubePlayerListener supplies empty defaults
 * for all of them and leaves five of them open to override.
 */
package youtube.player.listener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerListener {

        void onReady(YouTubePlayer youTubePlayer);

        void onStateChanged(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state);

        void onPlaybackQualityChanged(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality);

        void onPlaybackRateChanged(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate);

        void onErrorOccurred(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error);

        void onApiChanged(YouTubePlayer youTubePlayer);

        void onVideoIdLoaded(YouTubePlayer youTubePlayer, String videoId);

        void onDurationLoaded(YouTubePlayer youTubePlayer, float duration);

        void onLoadedFractionChanged(YouTubePlayer youTubePlayer, float loadedFraction);

        void onSecondChanged(YouTubePlayer youTubePlayer, float second);

}
