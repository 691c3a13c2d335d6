package app.breadcrumbs;

import app.breadcrumbs.a_2;
import app.breadcrumbs.b_2;

import z8.e;

public final class BreadcrumbsListener implements b_2 {
  @Override
  public final void d(a_2 analyticsEvent) {
    e.c.b("Could not register handler for breadcrumbs events.", null);
  }
}
