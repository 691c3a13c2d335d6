/*
 * A single-method contract; how and when callbacks run is left to each implementation.
 */
package component;

import callbacks.DeferredCallback;

/**
 * Takes callbacks to run once its deferred value is available.
 */
public interface Registrar {
    void register(DeferredCallback callback);
}
