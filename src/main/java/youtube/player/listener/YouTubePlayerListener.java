package youtube.player.listener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/**
 * Player event callbacks, each given the player that raised the event.
 * AbstractYouTubePlayerListener gives empty defaults, so implementers need not write all ten.
 */
public interface YouTubePlayerListener {

        void onReady(ob.a_2 youTubePlayer);

        void onStateChanged(ob.a_2 youTubePlayer, PlayerConstants.PlayerState state);

        void onPlaybackQualityChanged(ob.a_2 youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality);

        void onPlaybackRateChanged(ob.a_2 youTubePlayer, PlayerConstants.PlaybackRate playbackRate);

        void onErrorOccurred(ob.a_2 youTubePlayer, PlayerConstants.PlayerError error);

        void onApiChanged(ob.a_2 youTubePlayer);

        void onVideoIdLoaded(ob.a_2 youTubePlayer, String videoId);

        void onDurationLoaded(ob.a_2 youTubePlayer, float duration);

        void onLoadedFractionChanged(ob.a_2 youTubePlayer, float loadedFraction);

        void onSecondChanged(ob.a_2 youTubePlayer, float second);

}
