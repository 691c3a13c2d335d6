/*
 * Runs tasks on the Android main thread through one shared instance, which posts them to a handler
 * on the main looper created on first use.
 */
package app.threading;

import android.os.Looper;

public final class MainThreadExecutor extends ThreadDispatcher {

    public static volatile MainThreadExecutor instance;
    public static final Lock instanceLock = new Lock();
    public final HandlerHolder handlers = new HandlerHolder();

    public static MainThreadExecutor getInstance() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // inside stops two threads both creating an instance.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    @Override
    public final boolean isMainThread() {
        // True only when the calling thread is the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public final void post(Runnable task) {
        HandlerHolder holder = handlers;
        // Lazily create the main-thread handler once.
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = HandlerHolder.createAsync(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(task);
    }
}
