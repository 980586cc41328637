package transport;

import codes.SourceType;

import java.util.Map;

// Stand-in: datatransport's TransportContext (backend type, priority source, extras) and EventInternal (transport
// name, times, payload, code, extras), which the event-store copies use under this one name.
public class EventRecord implements Destination {
    public String type;
    public SourceType source;
    public byte[] contextExtras;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public Payload payload;
    public Integer code;
    public Map extras;

    public static EventRecordImpl.Builder builder() {
        return new EventRecordImpl.Builder();
    }

    public static final class Builder {
        public Map extras;
        public long eventMillis;
        public long uptimeMillis;
        public Integer code;
        private String transportName;
        private Payload payload;

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Builds even with the transport name, times or payload unset, while datatransport's
         * EventInternal builder throws IllegalStateException for a missing required property.
         */
        public EventRecord build() {
            EventRecord event = new EventRecord();
            event.transportName = transportName;
            event.eventMillis = eventMillis;
            event.uptimeMillis = uptimeMillis;
            event.payload = payload;
            event.code = code;
            event.extras = extras;
            return event;
        }
    }
}
