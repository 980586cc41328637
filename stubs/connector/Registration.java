package connector;

// Stand-in: the analytics connector's handle of a registered listener.
public interface Registration {
}
