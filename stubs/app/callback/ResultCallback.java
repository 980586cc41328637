package app.callback;

// Stand-in: the callback type ListenerRegistrar registers; no member of it is called.
public interface ResultCallback {
}
