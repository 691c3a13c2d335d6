package telemetry;

import android.os.Bundle;

import java.util.Locale;

import analytics.bridge.AnalyticsReceiver;

import app.analytics.AnalyticsConnector;

import logging.AppLogger;

/**
 * Receives analytics messages and hands each event to the receiver matching its origin.
 */
public final class AnalyticsMessageListener implements AnalyticsConnector.AnalyticsListener {

  public AnalyticsReceiver fallbackSink;

  public AnalyticsReceiver primarySink;

  /**
   * Passes the event to the primary receiver when its origin is "clx", otherwise to the fallback
   * receiver.
   */
  public void onMessage(int id, Bundle bundle) {
    AppLogger.instance.log(
        String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, bundle));
    String name = bundle.getString("name");
    // Messages with no name are dropped.
    if (name != null) {
      Bundle params = bundle.getBundle("params");
      // A missing params bundle becomes an empty one, so the origin lookup works and a receiver
      // never gets null.
      if (params == null) {
        params = new Bundle();
      }
      AnalyticsReceiver sink;
      String string = params.getString("_o");
      if ("clx".equals(string)) {
        sink = this.primarySink;
      } else {
        sink = this.fallbackSink;
      }
      // If the chosen receiver is unset, the event is dropped silently.
      if (sink != null) {
        sink.receive(params, name);
      }
    }
  }
}
