package subscription;

// Stand-in: the handle ListenerRegistrar unregisters; no member of it is called.
public interface Subscription {
}
