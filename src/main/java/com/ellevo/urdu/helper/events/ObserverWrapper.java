package com.ellevo.urdu.helper.events;

import androidx.lifecycle.c0;

import xd.l_2;

import yd.e;
import yd.g_2;

public final class ObserverWrapper implements c0, e
{
    public final l_2 consumer;

    public ObserverWrapper(l_2 consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void b(Object t) {
        consumer.l(t);
    }

    // Two wrappers are equal when they wrap the same function.
    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the wrapped function, so two wrappers around one consumer count
        // as the same observer.
        if (obj instanceof c0 && obj instanceof e) {
            return g_2.a(this.a(), ((e) obj).a());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same consumer as equals, which keeps the two consistent.
        return consumer.hashCode();
    }


    @Override
    public final l_2 a() {
        return consumer;
    }
}
