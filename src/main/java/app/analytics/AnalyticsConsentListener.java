/*
 * Reacts to a data-collection change event by reading its enabled flag and handing it, wrapped in
 * a new z1_2 object, to the h2_2 client held by the shared AnalyticsConnector instance.
 */
package app.analytics;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.z1_2;

import datacollection.DataCollectionChange;

import events.Event;
import events.EventHandler;

public final class AnalyticsConsentListener implements EventHandler {
    public static final AnalyticsConsentListener instance = new AnalyticsConsentListener();

    // Forwards the changed data-collection default to the measurement client.
    @Override // events.EventHandler
    public final void setMeasurementEnabled(Event event) {
        // The cast throws ClassCastException if an event with another payload type is routed here.
        boolean enabled = ((DataCollectionChange) event.payload).enabled;
        // The singleton read and the hand-off sit in one block, so they do not interleave with
        // other code synchronized on the same class.
        synchronized (AnalyticsConnector.class) {
            AnalyticsConnector connector = AnalyticsConnector.instance;
            Preconditions.checkNotNull(connector);
            h2_2 client = connector.sdk.client;
            // getClass() only forces a NullPointerException when the client is null, before it is
            // captured in the new object.
            client.getClass();
            client.b(new z1_2(client, enabled));
        }
    }
}
