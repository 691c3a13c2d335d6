// Stand-in for the story viewer library's (com.news.storyview) slide playback state, which the app's
// ClickListener case 0 pauses. This stand-in's StoryView shows no timed slides, so it keeps none.
package com.news.storyview;

public class MediaStoryViewModel {
    private boolean paused;

    /** Stops the running slide's timer where it is. */
    public void pause() {
        paused = true;
    }
}
