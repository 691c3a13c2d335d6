/*
 * Callback with two notifications, show and hide, for implementers to react to.
 */
package app.control;

public interface ControlListener {
    void show();

    void hide();
}
