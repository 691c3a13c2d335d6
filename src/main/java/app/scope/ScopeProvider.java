/*
 * Hands out one fixed o_2 scope, set at construction, whatever qualifier a is given.
 */
package app.scope;

import ke.e;
import ke.o_2;

public final class ScopeProvider implements o_2.c_2 {
    public final o_2 scope;

    public ScopeProvider(o_2.a listener) {
        scope = listener;
    }

    @Override
    public final o_2 a(e qualifier) {
        return scope;
    }
}
