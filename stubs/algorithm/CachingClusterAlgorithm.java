// Stand-in for maps-utils' caching cluster algorithm decorator: keeps the clusters of each whole zoom
// level until the items change.
package algorithm;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import maps.cluster.Cluster;
import maps.cluster.ClusterItem;

public final class CachingClusterAlgorithm<T extends ClusterItem> {
    private final BaseClusterAlgorithm<T> algorithm;
    private final Map<Integer, Set<Cluster<T>>> cache = new HashMap<>();

    public CachingClusterAlgorithm(BaseClusterAlgorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    public synchronized void addItems(Collection<T> items) {
        algorithm.addItems(items);
        cache.clear();
    }

    public synchronized void clearItems() {
        algorithm.clearItems();
        cache.clear();
    }

    public Collection<T> getItems() {
        return algorithm.getItems();
    }

    public synchronized Set<Cluster<T>> getClusters(float zoom) {
        // Keeps every zoom level with no limit and computes only the level asked for. maps-utils'
        // decorator keeps five levels in an LRU cache and also precomputes the neighbouring
        // levels.
        return cache.computeIfAbsent((int) zoom, level -> algorithm.getClusters(level));
    }
}
