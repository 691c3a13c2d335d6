/*
 * Turns each analytics event (a Bundle plus its name) into a JSON string and passes it, prefixed
 * with "$A$:", to the breadcrumb sink registered through d. Events that arrive before a sink is
 * registered are dropped. If serialization fails, the failure is logged and that event is skipped.
 */
package analytics.bridge;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts analytics events to a simple JSON representation and uses that like a breadcrumb.
 */
public final class BreadcrumbAnalyticsListener implements AnalyticsListener, b9.b_2 {
    /**
     * Copies every bundle key and value into a nested "parameters" object beside "name". For
     * example, a bundle {a=1} with name "x" gives an object whose name is "x" and whose parameters
     * are {"a":1}.
     */
    public static String serializeEvent(Bundle bundle, String name) throws JSONException {
        JSONObject payload = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        payload.put("name", name);
        payload.put("parameters", params);
        return payload.toString();
    }

    public b9.a_2 breadcrumbSink;

    @Override
    public void onAnalyticsEvent(Bundle bundle, String name) {
        // The field is read once into a local, so a concurrent d call cannot change it between the
        // null check and its use.
        b9.a_2 breadcrumbSink = this.breadcrumbSink;
        if (breadcrumbSink != null) {
            try {
                breadcrumbSink.a("$A$:" + serializeEvent(bundle, name));
            } catch (JSONException e) {
                z8.e.c.f("Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void d(b9.a_2 breadcrumbSink) {
        this.breadcrumbSink = breadcrumbSink;
        z8.e.c.b("Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
}
