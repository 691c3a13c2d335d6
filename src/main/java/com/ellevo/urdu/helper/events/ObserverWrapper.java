/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by passing each changed value
 * straight to that function. Equality and hashing both go through the wrapped function, so two
 * wrappers around the same function compare equal.
 */
package com.ellevo.urdu.helper.events;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter
{
    public final Function1 consumer;

    public ObserverWrapper(Function1 consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onChanged(Object t) {
        consumer.invoke(t);
    }

    // Two wrappers are equal when they wrap the same function.
    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate,
        // not only other ObserverWrapper instances.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return consumer.hashCode();
    }


    @Override
    public final Function<?> getFunctionDelegate() {
        return consumer;
    }
}
