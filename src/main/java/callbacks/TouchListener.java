/*
 * Callbacks for a drag gesture: its start, each movement by dx and dy, and its end.
 */
package callbacks;

public interface TouchListener {
    void onDragStart();

    void onDrag(float dx, float dy);

    void onDragEnd();
}
