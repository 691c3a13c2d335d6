/*
 * Factory whose d method picks one of two registrar calls by the type fixed at construction. Type
 * 0 goes to FirebasePerfRegistrar.b and any other value goes to RemoteConfigRegistrar.a. Both
 * receive the stored container first and the argument of d second.
 */
package app.perf;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import w8.s_2;
import w8.t_2;

public final class ComponentFactory implements w8.e {
    public final int type;

    public final s_2 container;

    public ComponentFactory(s_2 container, int type) {
     this.type = type;
     this.container = container;
    }

    @Override
    public final Object d(t_2 container) {
        switch (type) {
            case 0 -> {
                return FirebasePerfRegistrar.b(this.container, container);
            }
            default -> {
                return RemoteConfigRegistrar.a(this.container, container);
            }
        }
    }
}
