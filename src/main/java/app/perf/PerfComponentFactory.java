/*
 * Provider that builds a new d_2 on every get call from seven injected providers. No provider is
 * asked for its value until get runs, so building this factory resolves nothing. Each call to get
 * then resolves all seven again, in the constructor's argument order.
 */
package app.perf;

import app.perf.d_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import pa.g_2;

public final class PerfComponentFactory implements jd.a_2 {
  public final jd.a_2<p8.e> firebaseApp;
  public final jd.a_2<t9.b_2<g_2>> settingsProvider;
  public final jd.a_2<u9.e> installations;

  public final jd.a_2<t9.b_2<m4.f_2>> transportFactory;

  public final jd.a_2<RemoteConfigManager> remoteConfigManager;

  public final jd.a_2<da.a_2> configResolver;
  public final jd.a_2<SessionManager> sessionManager;

  public PerfComponentFactory(jd.a_2<p8.e> firebaseApp, jd.a_2<t9.b_2<g_2>> settingsProvider,
          jd.a_2<u9.e> installations, jd.a_2<t9.b_2<m4.f_2>> transportFactory,
          jd.a_2<RemoteConfigManager> remoteConfigManager, jd.a_2<da.a_2> configResolver,
          jd.a_2<SessionManager> sessionManager) {
      this.firebaseApp = firebaseApp;
      this.settingsProvider = settingsProvider;
      this.installations = installations;
      this.transportFactory = transportFactory;
this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
      this.sessionManager = sessionManager;
  }

  @Override
  public final Object get() {
      // Arguments are evaluated left to right. If one provider throws, the providers after it are
      // not asked and no d_2 is created.
      return new d_2(
              firebaseApp.get(),settingsProvider.get(), installations.get(), transportFactory.get(), remoteConfigManager.get(),
              configResolver.get(), sessionManager.get());
  }
}
