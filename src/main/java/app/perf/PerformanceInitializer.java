/*
 * Constructor that wires performance monitoring into the app, in this order. It hands the
 * application context to config objects, registers startup for activity lifecycle callbacks, and
 * queues ReadyCallback. It then runs the app start trace on backgroundExecutor and finally starts
 * gauge collection.
 */
package app.perf;

import android.app.Application;
import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

import ma.l_2;

import p8.e;
import p8.g_2;

public final class PerformanceInitializer {

    public PerformanceInitializer(e firebaseApp, g_2 firebaseInstallations, Executor backgroundExecutor) {
        firebaseApp.a();
        Context applicationContext = firebaseApp.a;
        da.a_2 configResolver = da.a_2.e();
        configResolver.getClass();

        da.a_2.d.b = l_2.a(applicationContext);

        configResolver.c.b(applicationContext);

        ca.a_2 startup = ca.a_2.a();
        // Under the lock, H marks the callbacks as registered, so later calls skip registration.
        // If the context is not an Application, H stays false and a later call tries again.
        synchronized (startup) {
            if (!startup.H) {
                Application app = null;
                Context appContext = applicationContext.getApplicationContext();
                if (appContext instanceof Application) {
                    app = (Application) appContext;
                }
                if (app != null) {
                    app.registerActivityLifecycleCallbacks(startup);
                    startup.H = true;
                }
            }
        }

        startup.c(new ReadyCallback());

        // With null installations the app start trace is skipped entirely.
        if (firebaseInstallations != null) {
            AppStartTrace startTrace = AppStartTrace.f();
            startTrace.j(applicationContext);
            backgroundExecutor.execute(new AppStartTrace.b_2(startTrace));
        }

        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.initializeGaugeCollection();
    }
}
