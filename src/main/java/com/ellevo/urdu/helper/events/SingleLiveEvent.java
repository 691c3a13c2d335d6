package com.ellevo.urdu.helper.events;

import android.util.Log;

import androidx.fragment.app.o0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0;

import java.util.concurrent.atomic.AtomicBoolean;

import yd.d_2;
import yd.g_2;

/**
 * Observable event holder that marks each new value as pending; only one registered observer
 * is expected to be notified of changes.
 */
public final class SingleLiveEvent<T> extends b0_2<T> {


    public static final String TAG;

    public final AtomicBoolean pending =new AtomicBoolean(false);

    static {
        new Companion(null);
        TAG = "SingleLiveEvent";
    }

    @Override
    public final void d(o0_2 owner, c0 observer) {
        g_2.f(owner, "owner");
        // A positive count here only logs a warning; the new observer is still registered below.
        if (this.c > 0) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.d(owner, new ObserverWrapper(new SingleLiveEvent$observe$1((SingleLiveEvent<Object>) this, observer)));
    }

    @Override
    public final void i(T t) {
        // The flag is raised before super.i, so it is already set by the time the observer
        // receives the value.
        pending.set(true);
        super.i(t);
    }

    public static final class Companion {
        public Companion(d_2 marker) {
        }
    }
}
