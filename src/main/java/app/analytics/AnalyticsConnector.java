package app.analytics;

/**
 * The connection to analytics that AnalyticsBridge waits for.
 */
public final class AnalyticsConnector {
}
