package app.breadcrumbs;

import com.google.firebase.crashlytics.internal.Logger;

public final class BreadcrumbsListener implements BreadcrumbReceiver {
  @Override
  public final void onAnalyticsEvent(AnalyticsEvent analyticsEvent) {
    Logger.getLogger().d("Could not register handler for breadcrumbs events.", null);
  }
}
