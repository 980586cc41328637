package errors;

// Stand-in: datatransport's SynchronizationException, thrown when the event store's lock cannot be had.
public class SyncException extends RuntimeException {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
