/*
 * Events that the story viewer reports to the screen hosting it.
 */
package callbacks;

/**
 * The story viewer's listener: a tap on a slide's text, with the slide's position, and a notice when finished.
 */
public interface StoryViewListener {
    void onSlideTextClick(int position);

    void onFinished();
}
