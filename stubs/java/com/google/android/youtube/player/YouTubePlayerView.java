// Stand-in for the YouTube Android Player API com.google.android.youtube.player.YouTubePlayerView
// (not on Maven Central): it plays nothing. initialize hands the listener a player at once; the
// video that player is given (loadVideo) is shown by its id in a plain text placeholder.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView placeholder;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = new TextView(context);
        placeholder.setPadding(32, 32, 32, 32);
        addView(placeholder);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private final class Player implements YouTubePlayer {
        private String videoId;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            placeholder.setText("Video " + videoId);
        }

        @Override
        public void play() {
            if (videoId != null) {
                placeholder.setText("Playing video " + videoId);
            }
        }
    }
}
