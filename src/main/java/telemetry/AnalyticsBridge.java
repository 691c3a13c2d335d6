/*
 * Holds the current breadcrumb sink and event sender in volatile fields, plus a list of breadcrumb
 * handlers queued while the sink is disabled. The constructor registers a kind-3 DeferredCallback
 * wrapping this bridge with the registry.
 */
package telemetry;

import java.util.ArrayList;

import analytics.bridge.EventSender;
import analytics.bridge.NoOpAnalyticsLogger;

import app.analytics.AnalyticsConnector;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import component.Registrar;

import callbacks.DeferredCallback;

import inject.DeferredRegistry;

public final class AnalyticsBridge {
  public volatile BreadcrumbSource sink;

  /**
   * Raw list that DelegateListener.registerBreadcrumbHandler appends to while holding this
   * bridge's monitor.
   */
  public final ArrayList pending;

  public volatile EventSender sender;

  public AnalyticsBridge(DeferredRegistry<AnalyticsConnector> reg) {
    // Starts with a DisabledBreadcrumbSource sink and a no-op sender.
    this(reg, new DisabledBreadcrumbSource(), new NoOpAnalyticsLogger());
  }

  public AnalyticsBridge(
      DeferredRegistry<AnalyticsConnector> deferred,
      BreadcrumbSource listener,
      EventSender logger) {
    this.sink = listener;
    this.pending = new ArrayList<>();
    this.sender = logger;
    // The registry must also implement Registrar, or the cast on the next line throws
    // ClassCastException.
    DeferredCallback cb = new DeferredCallback(this, 3);
    ((Registrar) deferred).register(cb);
  }
}
