/*
 * Wraps an Observer so that it gets a value only while the event's pending flag is set, and clears
 * the flag atomically.
 */
package com.ellevo.urdu.helper.events

import androidx.lifecycle.Observer

internal class SingleLiveEventObserver<T : Any?>(
    private val event: SingleLiveEvent<T>,
    private val observer: Observer<T>,
) :

    (T) -> Unit {
    override operator fun invoke(value: T) {
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
