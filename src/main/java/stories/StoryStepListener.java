package stories;

import android.view.View;
import android.view.animation.Animation;

import com.news.storyview.progress.StoriesProgressView;
import com.ellevo.urdu.R;

import callbacks.StoriesListener;
import callbacks.StepCallbacks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for one segment of a StoriesProgressView. It steps back when the view is in reverse
 * mode and forward otherwise, updating view.current along the way.
 */
public final class StoryStepListener implements StepCallbacks {

    public final int index;
    public final StoriesProgressView view;

    public StoryStepListener(StoriesProgressView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onFinishProgress() {
        // A reverse request is used once: isReverse is reset to false below, so the next onFinishProgress
        // moves forward again.
        if (view.isReverse) {
            // goto previous
            StoriesListener storiesListener = view.listener;
            if (storiesListener != null) {
                storiesListener.onPrev();
            }
            // Steps back only when a previous segment exists. At the first segment (current 0),
            // that segment restarts instead.
            if (view.current - 1 >= 0) {
                PausableProgress progress = view.progressBarArrayList.get(view.current - 1);
                Intrinsics.checkNotNullExpressionValue(progress, "progressBarArrayList[current - 1]");
                // The previous segment's badge is set to the secondary colour and made visible
                // before it plays again.
                progress.binding.fullView.setBackgroundResource(R.color.progress_secondary);
                progress.binding.fullView.setVisibility(View.VISIBLE);
                Animation animation = progress.animation;
                if (animation != null) {
                    // The listener is cleared before cancel() because Android's cancel() notifies
                    // the listener of an animation end, which would otherwise fire again.
                    animation.setAnimationListener(null);
                    animation.cancel();
                }
                // Pre-decrement moves current back before starting, e.g. current 2 becomes 1 and
                // segment 1 starts.
                view.progressBarArrayList.get(--view.current).start();
            } else {
                // this is the first progress item
                // restart it
                view.progressBarArrayList.get(view.current).start();
            }
            view.isReverse = false;
        } else {
            // next
            if ((view.current + 1) <= (view.progressBarArrayList.size() - 1)) {
                StoriesListener storiesListener = view.listener;
                if (storiesListener != null) {
                    storiesListener.onNext();
                }
                view.progressBarArrayList.get(view.current + 1).start();
            } else {
                // the final progress item
                view.getClass();
                StoriesListener storiesListener = view.listener;
                if (storiesListener != null) {
                    storiesListener.onComplete();
                }
            }
            view.getClass();
        }
    }

    @Override
    public void onStartProgress() {
        // Records this segment's index as the view's current position.
        view.current = index;
    }
}
