package core;

import items.Entry;

// Stand-in: a registry whose entries are chosen through a Filter.
public final class Registry {
    public interface Filter {
        boolean accept(Entry entry);
    }
}
