// Stand-in for maps-utils' distance-based cluster algorithm (not served for these item types): items
// closer than 100 units of a 256-unit world at the given zoom join one cluster, found through the
// project's QuadTree.
package algorithm;

import com.google.android.gms.maps.model.LatLng;

import geometry.Point;
import geometry.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import maps.cluster.Cluster;
import maps.cluster.ClusterItem;
import quadtree.QuadTree;

public final class BaseClusterAlgorithm<T extends ClusterItem> {
    private static final int MAX_DISTANCE_AT_ZOOM = 100;

    private final Map<T, Entry<T>> entries = new LinkedHashMap<>();
    private QuadTree<Entry<T>> tree = new QuadTree<>(0, 1, 0, 1, 0);

    public synchronized void addItems(Collection<T> items) {
        for (T item : items) {
            if (!entries.containsKey(item)) {
                Entry<T> entry = new Entry<>(item);
                entries.put(item, entry);
                tree.insert(entry.point.x, entry.point.y, entry);
            }
        }
    }

    public synchronized void clearItems() {
        entries.clear();
        tree = new QuadTree<>(0, 1, 0, 1, 0);
    }

    public synchronized Collection<T> getItems() {
        return new ArrayList<>(entries.keySet());
    }

    public synchronized Set<Cluster<T>> getClusters(float zoom) {
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, (int) zoom) / 256;
        Set<Entry<T>> visited = new HashSet<>();
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (Entry<T> entry : entries.values()) {
            if (visited.contains(entry)) {
                continue;
            }
            ArrayList<Entry<T>> near = new ArrayList<>();
            Point p = entry.point;
            tree.query(new Rect(p.x - span / 2, p.x + span / 2, p.y - span / 2, p.y + span / 2), near);
            StaticCluster<T> cluster = new StaticCluster<>(entry.item.getPosition());
            for (Entry<T> other : near) {
                // An item already taken by an earlier cluster stays there. maps-utils'
                // distance-based algorithm instead moves such an item to a later cluster whose
                // centre is nearer. Membership here therefore depends on the order in which items
                // were added, where the library's depends on distance.
                if (visited.add(other)) {
                    cluster.items.add(other.item);
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /** An item with its point on the spherical Mercator plane, x and y in 0..1. */
    static final class Entry<T extends ClusterItem> implements QuadTree.Item {
        final T item;
        final Point point;

        Entry(T item) {
            this.item = item;
            LatLng position = item.getPosition();
            double sin = Math.sin(Math.toRadians(position.latitude));
            this.point = new Point(position.longitude / 360 + 0.5,
                    0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI) + 0.5);
        }

        @Override
        public Point getPoint() {
            return point;
        }
    }

    /** A cluster at the position of its first item. */
    static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
