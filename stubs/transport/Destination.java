package transport;

// Stand-in: datatransport's TransportContext as the event-store copies name it when they load events for it;
// EventRecord is the context itself.
public interface Destination {
}
