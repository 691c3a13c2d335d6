package callbacks;

/**
 * Receives integer progress updates and a separate notice when finished.
 */
public interface ProgressListener {
    void onProgress(int progress);

    void onFinished();
}
