package app.breadcrumbs;

/**
 * A handler of breadcrumb events, handed to a BreadcrumbReceiver to register.
 */
public interface AnalyticsEvent {
}
