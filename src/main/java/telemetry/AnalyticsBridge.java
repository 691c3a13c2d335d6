package telemetry;

import java.util.ArrayList;

import analytics.bridge.EventSender;
import analytics.bridge.NoOpAnalyticsLogger;

import app.analytics.AnalyticsConnector;
import app.breadcrumbs.BreadcrumbReceiver;
import app.breadcrumbs.BreadcrumbsListener;

import component.Registrar;

import callbacks.DeferredCallback;

import inject.DeferredRegistry;

public final class AnalyticsBridge {
  public volatile BreadcrumbReceiver sink;

  public final ArrayList pending;

  public volatile EventSender sender;

  public AnalyticsBridge(DeferredRegistry<AnalyticsConnector> reg) {
    // Starts with a BreadcrumbsListener sink and a no-op sender.
    this(reg, new BreadcrumbsListener(), new NoOpAnalyticsLogger());
  }

  public AnalyticsBridge(
      DeferredRegistry<AnalyticsConnector> deferred,
      BreadcrumbReceiver listener,
      EventSender logger) {
    this.sink = listener;
    this.pending = new ArrayList<>();
    this.sender = logger;
    // Registered last, because the callback is given this and all fields are set by then. The
    // deferred argument must also be a Registrar, or the cast throws.
    DeferredCallback cb = new DeferredCallback(this, 3);
    ((Registrar) deferred).register(cb);
  }
}
