/*
 * Groups ClusterItem objects, exposing one map position, the grouped items and their count.
 */
package maps.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
