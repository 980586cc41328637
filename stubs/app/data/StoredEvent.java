package app.data;

import transport.Destination;
import transport.EventRecord;

// Stand-in: datatransport's PersistedEvent: a stored event with its row id and the context it was stored for.
public final class StoredEvent {
    public final long id;
    public final Destination destination;
    public final EventRecord event;

    public StoredEvent(long id, Destination destination, EventRecord event) {
        this.id = id;
        this.destination = destination;
        this.event = event;
    }
}
