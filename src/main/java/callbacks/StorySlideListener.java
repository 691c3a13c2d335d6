/*
 * Events raised by individual slides back to the component that owns them.
 */
package callbacks;

/**
 * The slides' listener: a tap on a slide's text, with its position, and the first slide's image loaded (or failed).
 */
public interface StorySlideListener {
    void onSlideTextClick(int position);

    void onFirstSlideReady();
}
