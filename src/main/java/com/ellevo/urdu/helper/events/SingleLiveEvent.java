package com.ellevo.urdu.helper.events;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observable event holder that marks each new value as pending; only one registered observer
 * is expected to be notified of changes.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {


    public static final String TAG;

    public final AtomicBoolean pending =new AtomicBoolean(false);

    static {
        new Companion(null);
        TAG = "SingleLiveEvent";
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // A positive count here only logs a warning; the new observer is still registered below.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new ObserverWrapper(new SingleLiveEventObserver<Object>((SingleLiveEvent<Object>) this, (Observer<Object>) observer)));
    }

    @Override
    public final void setValue(T t) {
        // The flag is raised before super.setValue, so it is already set by the time the observer
        // receives the value.
        pending.set(true);
        super.setValue(t);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
