package app.data2;

// Stand-in: the source interface the Sink copy extends; no member of it is called.
public interface Source<V> {
}
