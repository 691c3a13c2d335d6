/*
 * A two-phase contract for one step of a segmented progress display.
 */
package callbacks;

/**
 * One progress segment's callbacks: onStartProgress when it starts running, onFinishProgress when it is done.
 */
public interface StepCallbacks {
    void onFinishProgress();

    void onStartProgress();
}
