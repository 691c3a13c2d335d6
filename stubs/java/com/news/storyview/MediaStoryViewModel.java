// Stand-in for the story viewer library's (com.news.storyview) slide playback state, which Maven
// Central does not serve: pausing holds the running slide's progress where it is (the app's
// ClickListener case 0); resuming lets it run on. The viewer shows Pause or Play to match.
package com.news.storyview;

import android.view.View;

import com.news.storyview.progress.StoriesProgressView;

public class MediaStoryViewModel {
    private final StoriesProgressView progress;
    private final View pauseButton;
    private final View playButton;
    private boolean paused;

    public MediaStoryViewModel(StoriesProgressView progress, View pauseButton, View playButton) {
        this.progress = progress;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
    }

    /** Stops the running slide's timer where it is. */
    public void pause() {
        paused = true;
        progress.pause();
        pauseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
    }

    /** Lets the running slide's timer go on from where it stopped. */
    public void resume() {
        paused = false;
        progress.resume();
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    public boolean isPaused() {
        return paused;
    }
}
