package transport;

import encoding.PayloadFormat;

// Stand-in: datatransport's EncodedPayload: bytes in a named format.
public final class Payload {
    public final PayloadFormat format;
    public final byte[] bytes;

    public Payload(PayloadFormat format, byte[] bytes) {
        this.format = format;
        this.bytes = bytes;
    }
}
