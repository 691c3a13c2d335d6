package callbacks;

/**
 * One progress segment's callbacks: restartAt when it starts running, advance when it is done.
 */
public interface StepCallbacks {
    void advance();

    void restartAt();
}
