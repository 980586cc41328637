package transport;

import codes.SourceType;

// Stand-in: datatransport's built TransportContext, with its builder (type = backend name, source = priority,
// payload = extras).
public final class EventRecordImpl extends EventRecord {
    public static final class Builder {
        public byte[] payload;
        private String type;
        private SourceType source;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setSource(SourceType source) {
            this.source = source;
            return this;
        }

        /**
         * Builds without a type, while TransportContext's builder throws IllegalStateException
         * when the backend name is missing.
         */
        public EventRecord build() {
            EventRecordImpl context = new EventRecordImpl();
            context.type = type;
            context.source = source;
            context.contextExtras = payload;
            return context;
        }
    }
}
