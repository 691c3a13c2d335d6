// Stand-in for the story viewer library's (com.news.storyview) progress bar, which Maven Central
// does not serve: a row of the app's PausableProgress segments, one a slide, run one after another
// by the app's StoryStepListener, which tells the listener of each step (next, previous, done).
package com.news.storyview.progress;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import callbacks.StoriesListener;
import stories.PausableProgress;
import stories.StoryStepListener;

public class StoriesProgressView extends LinearLayout {

    public final ArrayList<PausableProgress> progressBarArrayList = new ArrayList<>();
    public StoriesListener listener;
    /** The running segment, -1 before the first starts. */
    public int current = -1;
    /** Set by reverse: the segment being left steps back instead of forward. */
    public boolean isReverse;

    public StoriesProgressView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count, long duration) {
        removeAllViews();
        progressBarArrayList.clear();
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            PausableProgress progress = new PausableProgress(getContext());
            progress.setDuration(duration);
            progress.setCallback(new StoryStepListener(this, i));
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(gap, 0, gap, 0);
            addView(progress, params);
            progressBarArrayList.add(progress);
        }
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void startStories() {
        if (!progressBarArrayList.isEmpty()) progressBarArrayList.get(0).start();
    }

    public void skip() {
        if (current >= 0 && current < progressBarArrayList.size()) progressBarArrayList.get(current).setMax();
    }

    public void reverse() {
        if (current < 0 || current >= progressBarArrayList.size()) return;
        isReverse = true;
        progressBarArrayList.get(current).setMin();
    }

    public void pause() {
        if (current >= 0 && current < progressBarArrayList.size()) progressBarArrayList.get(current).pause();
    }

    public void resume() {
        if (current >= 0 && current < progressBarArrayList.size()) progressBarArrayList.get(current).resume();
    }
}
