package metrics;

// Stand-in: the client-metrics record of dropped log events and its reasons.
public final class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD, MAX_RETRIES_REACHED
    }
}
