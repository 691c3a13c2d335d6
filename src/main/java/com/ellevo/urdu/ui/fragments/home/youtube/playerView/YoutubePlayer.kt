/*
 * Plays one YouTube video whose id comes from the launching intent's "videoId" extra. onCreate
 * sets the inflated layout as content and then initializes the player view with this activity as
 * the listener. The player library answers with one of two callbacks: on success the video is
 * loaded and started, and on failure the result name is logged and a toast is shown.
 */
package com.ellevo.urdu.ui.fragments.home.youtube.playerView

import android.os.Bundle
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.ellevo.urdu.helper.AppLogger
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.ellevo.urdu.R
import app.binding.YouTubePlayerBinding

class YoutubePlayer : YouTubeBaseActivity(),
    YouTubePlayer.OnInitializedListener {

    /**
     * The layout is inflated with no parent view on first access, which happens in onCreate, and
     * then wrapped together with its player view.
     */
    private val binding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_youtube_player, null) as ConstraintLayout
        YouTubePlayerBinding(root, root.findViewById(R.id.youtube_view_YoutubePlayer))
    }
    /**
     * Read lazily, so the intent is first queried inside the success callback; it is null when the
     * extra is absent.
     */
    private val videoId by lazy { intent.getStringExtra("videoId") }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
        AppLogger.logError(this, "onInitializationFailure", "Youtube Player", result?.name.toString())
        val string = resources.getString(R.string.failed_to_load_video)
        Toast.makeText(this, string, Toast.LENGTH_LONG).show()
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, youtubePlayer: YouTubePlayer?, wasRestored: Boolean) {
        AppLogger.logError(this, "onInitializationSuccess", "Youtube Player", "Success")
        // The player parameter is nullable, so if it is null neither call runs and nothing plays.
        youtubePlayer?.loadVideo(videoId)
        youtubePlayer?.play()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this@YoutubePlayer)
    }
}
