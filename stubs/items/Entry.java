package items;

// Stand-in: an entry a core.Registry.Filter is asked about; no member of it is called.
public interface Entry {
}
