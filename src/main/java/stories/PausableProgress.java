/*
 * Animates a story segment's fill by scaling a full-width view along x from its left edge, from 0
 * to 1 over the set duration. start() builds a new Fill and drives it by hand: a posted runnable
 * asks for a transformation every 16 ms until the animation ends or is replaced, because the
 * animation is never attached to a view. pause and resume flip a flag that freezes the fill and
 * then shifts its start time forward by the paused span. setMax and setMin end the segment at once
 * and report onFinishProgress through finish().
 */
package stories;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.ellevo.urdu.R;

import callbacks.StepCallbacks;
import ui.binding.PausableProgressBinding;

/**
 * One segment of a story's progress bar: a track (trackView), the running fill (fillView) and
 * the full bar shown once the segment is done (fullView). The fill grows over the duration and
 * can be paused; its callbacks hear when it starts and when it is done.
 */
public final class PausableProgress extends FrameLayout {

    /**
     * Exposes the three child views; it is built in the constructor around the views added there.
     */
    public final PausableProgressBinding binding;
    /**
     * Holds the current segment animation and is replaced by each start(); the driving runnable
     * stops once it finds a newer animation here.
     */
    public Animation animation;
    /**
     * Milliseconds. setDuration takes effect at the next start(), not on a fill already running.
     */
    private long duration = 2000L;
    /**
     * Optional; every use checks for null, so a segment without a callback still animates.
     */
    private StepCallbacks callback;

    public PausableProgress(Context context) {
        super(context);
        View track = new View(context);
        track.setBackgroundResource(R.color.progress_background);
        View fill = new View(context);
        fill.setBackgroundResource(R.color.progress_max_active);
        // With the pivot at the left edge, scaleX grows the fill from the left; a scale of 0 hides
        // it until start.
        fill.setPivotX(0f);
        fill.setScaleX(0f);
        View full = new View(context);
        // The full view starts hidden and has no background until setMax gives it one.
        full.setVisibility(GONE);
        // Children are added as track, fill, then full, so each later view draws over the ones
        // before it.
        addView(track, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(fill, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding = new PausableProgressBinding(this, track, fill, full);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCallback(StepCallbacks callback) {
        this.callback = callback;
    }

    /** Runs the fill from empty; onStartProgress on its first frame, onFinishProgress when it is full. */
    public void start() {
        // Resetting both views first makes a restart begin empty, even after setMax.
        binding.fullView.setVisibility(GONE);
        binding.fillView.setScaleX(0f);
        final Fill fill = new Fill();
        fill.setDuration(duration);
        fill.setInterpolator(new LinearInterpolator());
        fill.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (callback != null) callback.onStartProgress();
            }

            @Override
            public void onAnimationEnd(Animation a) {
                if (callback != null) callback.onFinishProgress();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        // The field is set before the runnable is posted, so the runnable can tell whether it
        // still belongs to the current animation.
        animation = fill;
        // Animation.start() only marks the start for the first frame; nothing moves until
        // getTransformation is called, and the posted runnable makes that call.
        fill.start();
        post(new Runnable() {
            @Override
            public void run() {
                // Stops the loop when a later start() has replaced this animation, or when it has
                // ended or been cancelled by finish().
                if (animation != fill || fill.hasEnded()) return;
                // getTransformation applies the scale, fires the start listener on the first call
                // and the end listener once the duration has passed, and returns true while frames
                // remain. For example, with a duration of 2000 ms, after 500 ms scaleX is 0.25.
                if (fill.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation())) {
                    // A 16 ms wait gives about 60 frames per second.
                    postDelayed(this, 16L);
                }
            }
        });
    }

    /** Done now: shown full, then the callbacks move on. */
    public void setMax() {
        // The full view covers the fill in the active colour, so the segment looks full whatever
        // scale the fill has.
        binding.fullView.setBackgroundResource(R.color.progress_max_active);
        binding.fullView.setVisibility(VISIBLE);
        finish();
    }

    /** Back to empty, then the callbacks move on. */
    public void setMin() {
        // Hides the full bar and empties the fill, leaving only the track visible.
        binding.fullView.setVisibility(GONE);
        binding.fillView.setScaleX(0f);
        finish();
    }

    private void finish() {
        // Before the first start() there is no animation, so setMax and setMin change the views
        // but report nothing.
        if (animation != null) {
            // Removing the listener first stops cancel() from calling onAnimationEnd, which would
            // report onFinishProgress a second time alongside the call below.
            animation.setAnimationListener(null);
            animation.cancel();
            if (callback != null) callback.onFinishProgress();
        }
    }

    public void pause() {
        // Only a Fill can be paused, and with no animation this does nothing. The flag takes
        // effect on the runnable's next frame.
        if (animation instanceof Fill) ((Fill) animation).paused = true;
    }

    public void resume() {
        // Clearing the flag lets the next frame shift the start time and carry on from where the
        // fill stopped.
        if (animation instanceof Fill) ((Fill) animation).paused = false;
    }

    /** The fill's scale over time; while paused its start time moves along with the clock. */
    private final class Fill extends Animation {
        boolean paused;
        /**
         * -1 means not paused; any other value is the frame time at which the pause was first
         * seen.
         */
        private long pausedAt = -1L;

        @Override
        public boolean getTransformation(long currentTime, Transformation outTransformation) {
            // While paused no transformation is applied, so the fill keeps its last scale;
            // returning true keeps the runnable polling.
            if (paused) {
                if (pausedAt == -1L) pausedAt = currentTime;
                return true;
            }
            // On the first frame after a resume, moves the start forward by the paused span so
            // that span does not count as elapsed. For example, started at 1000, paused at 1500
            // and resumed at 2300, the start becomes 1800, so elapsed time is 500 and scaleX is
            // 0.25 for 2000 ms. A pause before the first frame leaves START_ON_FIRST_FRAME for
            // super to fill in.
            if (pausedAt != -1L && getStartTime() != START_ON_FIRST_FRAME) {
                setStartTime(getStartTime() + currentTime - pausedAt);
            }
            pausedAt = -1L;
            return super.getTransformation(currentTime, outTransformation);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // The linear interpolator makes interpolatedTime equal to the elapsed fraction, from 0
            // to 1.
            binding.fillView.setScaleX(interpolatedTime);
        }
    }
}
