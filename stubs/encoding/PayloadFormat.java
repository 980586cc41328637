package encoding;

// Stand-in: datatransport's Encoding: the name of a payload format.
public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
