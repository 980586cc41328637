// Stand-in for maps-utils' screen-based algorithm adapter: the cluster algorithm as the cluster
// manager holds it, with the lock its callers take around each call.
package algorithm;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import maps.cluster.Cluster;
import maps.cluster.ClusterItem;

public final class ClusterAlgorithmAdapter<T extends ClusterItem> {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final CachingClusterAlgorithm<T> algorithm;

    public ClusterAlgorithmAdapter(CachingClusterAlgorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    public void unlockWrite() {
        lock.writeLock().unlock();
    }

    public void addItems(Collection<T> items) {
        algorithm.addItems(items);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    public Collection<T> getItems() {
        return algorithm.getItems();
    }

    public Set<Cluster<T>> getClusters(float zoom) {
        return algorithm.getClusters(zoom);
    }
}
