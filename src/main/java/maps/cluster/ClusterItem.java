package maps.cluster;

import com.google.android.gms.maps.model.LatLng;

/**
 * ClusterItem represents a marker on the map.
 */
public interface ClusterItem {
    void reset();
    LatLng getPosition();

    /**
     * The title of this ClusterItem.
     *
     * @return the title.
     */
    String getTitle();

    /**
     * Boxed Float, so an implementation can return null instead of a weight.
     */
    Float getClusterWeight();
}
