package callbacks;

/**
 * Receives create, resume and stop lifecycle notices from its caller.
 */
public interface LifecycleListener {
    void onStop();

    void onCreate();

    void onResume();
}
