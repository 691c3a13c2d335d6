/*
 * Navigation events that a story progress bar reports to its host.
 */
package callbacks;

/**
 * Told by the stories progress bar to show the next slide, the one before, or that the last is done.
 */
public interface StoriesListener {
    void onPrev();

    void onComplete();

    void onNext();
}
