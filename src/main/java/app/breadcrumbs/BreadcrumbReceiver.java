package app.breadcrumbs;

/**
 * A source of breadcrumb events that registers handlers for them.
 */
public interface BreadcrumbReceiver {
    void onAnalyticsEvent(AnalyticsEvent analyticsEvent);
}
