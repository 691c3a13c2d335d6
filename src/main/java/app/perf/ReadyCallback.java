package app.perf;

import app.perf.d_2;

/**
 * Passed to startup.c() by PerformanceInitializer.
 */
public final class ReadyCallback implements ca.a_2.a_3 {
    @Override
    public final void a() {
        fa.a_2 logger = d_2.e_3;
        // Fetches the instance so that it gets created.
        d_2 firebasePerformance = p8.e.c().b(
                d_2.class);
    }
}
