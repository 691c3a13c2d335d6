/*
 * Holds one MessagingClientEvent in a final field set by the constructor.
 */
package messaging.events;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class MessagingEventHolder {
    public final MessagingClientEvent event;

    public MessagingEventHolder(MessagingClientEvent messagingClientEvent) {
        this.event = messagingClientEvent;
    }
}
