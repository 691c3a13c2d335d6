package callbacks;

/**
 * Receives integer value changes and a separate reset notice.
 */
public interface ValueListener {
    void onValueChanged(int i);

    void onReset();
}
